/*
 * Holds a recurring plan as Gson reads it from JSON, with its bundle nested as a BundleDataDTO.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
@Keep
data class RecurringPlanDTO(
    @SerializedName("price") val price: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("expirationDate") val expirationDate: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("bundleData") val bundleData: BundleDataDTO?
)
