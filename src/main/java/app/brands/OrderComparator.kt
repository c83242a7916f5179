/*
 * Orders configuration parameters by order; compareValues puts null before any non-null value.
 */
package app.brands

import store.models.ConfigurationParameters

class OrderComparator() : Comparator<ConfigurationParameters> {
    override fun compare(item1: ConfigurationParameters, item2: ConfigurationParameters): Int {
        return compareValues(item1.order, item2.order)
    }
}
