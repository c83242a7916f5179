/*
 * Wraps the regiones list of Region values, which carry no communes.
 */
package cl.wom.transformacion.data.remote.model.location

import androidx.annotation.Keep

@Keep
data class RegionList(
    val regiones: List<Region>,
)
