/*
 * Orders catalog items by prepaid value, largest first; items lacking a prepaid value sort last.
 */
package cl.wom.ecatalogsection.ui.fragment

import app.detail.CatalogItem as Item
import java.util.Comparator

class PrepaidDescComparatorA : Comparator<Item> {

    override fun compare(a: Item, b: Item): Int {
        return compareValues(b.pricesArray?.prepaid?.value, a.pricesArray?.prepaid?.value)
    }

}
