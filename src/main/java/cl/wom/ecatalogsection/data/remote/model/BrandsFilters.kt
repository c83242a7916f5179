/*
 * Wraps a mutable brand list that defaults to null, not empty.
 */
package cl.wom.ecatalogsection.data.remote.model

import androidx.annotation.Keep

@Keep
data class BrandsFilters(
	var brands: MutableList<Brands>? = null
)
