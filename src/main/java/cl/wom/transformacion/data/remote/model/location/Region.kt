/*
 * Holds a region's label and code, both declared as non-null strings.
 */
package cl.wom.transformacion.data.remote.model.location

import androidx.annotation.Keep

@Keep
data class Region(
    val label: String,
    val code: String,
)
