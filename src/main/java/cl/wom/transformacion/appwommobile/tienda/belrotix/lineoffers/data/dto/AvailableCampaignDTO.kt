/*
 * Gson model of a campaign lookup response, holding a code and a campaign list, both nullable.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.lineoffers.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvailableCampaignDTO(
    @SerializedName("code")
    val code: String?,
    @SerializedName("campaigns")
    val campaigns: List<CampaignDTO>?
)
