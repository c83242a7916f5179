/*
 * Holds one labelled bundle entry parsed by Gson, pairing a label with its BundleValueDTO amounts.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BundleDataDTO(
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: BundleValueDTO?
)
