/*
 * Holds a plan's fixed charge and type as Gson-read strings, which may still be null despite their
 * non-null types.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlanesMasDetailsDTO(
    @SerializedName("fixedCharge")
    val fixedCharge: String,
    @SerializedName("planPlusType")
    val planPlusType: String
)
