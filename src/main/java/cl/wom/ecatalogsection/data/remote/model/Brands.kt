/*
 * Holds one brand's name, light and dark logos, and sort order.
 */
package cl.wom.ecatalogsection.data.remote.model

import androidx.annotation.Keep

@Keep
data class Brands(
	var id: Int = 0,
	var name: String = "",
	var logo_light: String = "",
	var logo_dark: String = "",
	var order: Int = 0
)
