/*
 * Orders catalog items by renewal value, largest first; items lacking a renewal value sort last.
 */
package cl.wom.ecatalogsection.ui.fragment

import app.detail.CatalogItem as Item
import java.util.Comparator

class RenewalDescComparatorA : Comparator<Item> {

    override fun compare(a: Item, b: Item): Int {
        return compareValues(b.pricesArray?.renewal?.value, a.pricesArray?.renewal?.value)
    }

}
