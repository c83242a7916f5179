/*
 * Top-level balance response that Gson fills from JSON. It nests the balance buckets, graphics,
 * accumulated balance, recurring plan and planes details beside four PromotionalDataDTO lists for
 * data and minutes. bundleBam is typed Any?, so Gson builds whatever JSON shape arrives, such as a
 * map or a list.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only some parameters have defaults, so Gson bypasses the constructor; missing keys then give
 * null rather than these defaults.
 */
@Keep
data class BalanceDetailDTO(
    @SerializedName("balance")
    val balanceDTO: BalanceDTO,
    @SerializedName("graphics")
    val graphicsDTO: GraphicsDTO,
    @SerializedName("promotionalData")
    val promotionalData: List<PromotionalDataDTO> = emptyList(),
    @SerializedName("otherData")
    val otherData: List<PromotionalDataDTO> = emptyList(),
    @SerializedName("promotionalMinutes")
    val promotionalMinutes: List<PromotionalDataDTO> = emptyList(),
    @SerializedName("otherMinutes")
    val otherMinutes: List<PromotionalDataDTO> = emptyList(),
    @SerializedName("bundleBam")
    val bundleBam: Any?,
    @SerializedName("isRecurringOffer")
    val isRecurringOffer: Boolean? = false,
    @SerializedName("recurringPlan")
    val recurringPlan: RecurringPlanDTO?,
    @SerializedName("accumulatedBalance")
    val accumulatedBalanceDTO: AccumulatedBalanceDTO,
    @SerializedName("daysToRenewal")
    val daysToRenewal: Int? = 0,
    @SerializedName("planesMasDetails")
    val planesMasDetailsDTO: PlanesMasDetailsDTO?,
)
