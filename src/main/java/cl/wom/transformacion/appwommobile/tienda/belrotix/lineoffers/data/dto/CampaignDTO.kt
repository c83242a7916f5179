/*
 * Gson model of one campaign, nesting an InformationDTO of feature and price details and a list of
 * OfferDTO entries. Every field is nullable, so a missing JSON key yields null.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.lineoffers.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "name" maps to campaignName, so there is no property called name here.
 */
@Keep
data class CampaignDTO(
    @SerializedName("offerName") val offerName: String?,
    @SerializedName("name") val campaignName: String?,
    @SerializedName("referenceId") val referenceId: String?,
    @SerializedName("campaignCode") val campaignCode: String?,
    @SerializedName("contactId") val contactId: Long?,
    @SerializedName("offerCode") val offerCode: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("billingCycleCount") val billingCycleCount: Int?,
    @SerializedName("information") val information: InformationDTO?,
    @SerializedName("offer") val offer: List<OfferDTO>?
)
