/*
 * Wraps RegionItem entries, which Gson reads from the JSON key region rather than regiones.
 */
package cl.wom.transformacion.data.remote.model.location

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Regions(
    @SerializedName("region")
    val regiones: List<RegionItem>,
)
