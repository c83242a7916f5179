/*
 * Holds one promotion as Gson reads it from JSON. Its dates and balances stay as raw strings, and
 * its validity period is nested as a ValidityDTO.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromotionalDataDTO(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("expirationDate") val expirationDate: String,
    @SerializedName("activationDate") val activationDate: String,
    @SerializedName("renewalDate") val renewalDate: String,
    @SerializedName("balance") val balance: String,
    @SerializedName("initialBalance") val initialBalance: String,
    @SerializedName("validity") val validity: ValidityDTO,
    @SerializedName("consumption") val consumption: String?,
    @SerializedName("percentage") val percentage: Int?,
    @SerializedName("unity") val unity: String?
)
