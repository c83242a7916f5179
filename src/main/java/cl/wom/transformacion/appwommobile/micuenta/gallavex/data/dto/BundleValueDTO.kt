/*
 * Carries a bundle's balances, dates and unit as Gson reads them; every field is nullable, so an
 * absent or null JSON key leaves null.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BundleValueDTO(
    @SerializedName("balance")
    val balance: Int?,
    @SerializedName("initialBalance")
    val initialBalance: Int?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("activationDate")
    val activationDate: String?,
    @SerializedName("unity")
    val unity: String?
)
