/*
 * Orders catalog items by renewal discount, largest first; items lacking a discount sort last.
 */
package cl.wom.ecatalogsection.ui.fragment

import app.detail.CatalogItem as Item
import java.util.Comparator

class DiscountDescComparatorC : Comparator<Item> {

    override fun compare(a: Item, b: Item): Int {
        return compareValues(b.pricesArray?.renewal?.discount, a.pricesArray?.renewal?.discount)
    }

}
