/*
 * Groups four optional balance buckets, each a BalanceItemDTO, with a total; any bucket missing
 * from the JSON stays null.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so that Gson can still find the fields by reflection.
 */
@Keep
data class BalanceDTO(
    @SerializedName("promotional")
    val promotional: BalanceItemDTO?,
    @SerializedName("refill")
    val refill: BalanceItemDTO?,
    @SerializedName("extraBalance")
    val extraBalance: BalanceItemDTO?,
    @SerializedName("others")
    val others: BalanceItemDTO?,
    @SerializedName("total")
    val total: Int? = 0
)
