/*
 * Holds a region's label and code plus its commune names as plain strings.
 */
package cl.wom.transformacion.data.remote.model.location

import androidx.annotation.Keep

@Keep
data class RegionItem(
    val label: String,
    val code: String,
    val comunas: List<String>,
)
