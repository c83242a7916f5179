/*
 * Amount and expiration date string of one balance bucket; BalanceDTO holds four of these.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BalanceItemDTO(
    @SerializedName("value")
    val value: Int? = 0,
    @SerializedName("expirationDate")
    val expirationDate: String? = ""
)
