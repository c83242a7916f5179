/*
 * Orders catalog items by renewal value, smallest first; items lacking a renewal value sort first.
 */
package cl.wom.ecatalogsection.ui.fragment

import app.detail.CatalogItem as Item
import java.util.Comparator

class RenewalAscComparatorA : Comparator<Item> {

    override fun compare(a: Item, b: Item): Int {
        return compareValues(a.pricesArray?.renewal?.value, b.pricesArray?.renewal?.value)
    }

}
