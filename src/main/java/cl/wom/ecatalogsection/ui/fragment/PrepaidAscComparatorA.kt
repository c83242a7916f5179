/*
 * Orders catalog items by prepaid value, smallest first; items lacking a prepaid value sort first.
 */
package cl.wom.ecatalogsection.ui.fragment

import app.detail.CatalogItem as Item
import java.util.Comparator

class PrepaidAscComparatorA : Comparator<Item> {

    override fun compare(a: Item, b: Item): Int {
        return compareValues(a.pricesArray?.prepaid?.value, b.pricesArray?.prepaid?.value)
    }

}
