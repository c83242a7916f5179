/*
 * Holds a validity period as Gson reads it from JSON: a numeric value paired with its unit string.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidityDTO(
    @SerializedName("value") val value: Int,
    @SerializedName("unity") val unity: String
)
