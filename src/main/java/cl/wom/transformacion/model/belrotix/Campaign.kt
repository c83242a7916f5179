/*
 * Holds one campaign read from JSON by Gson, each field bound to the key in its SerializedName
 * annotation.
 */
package cl.wom.transformacion.model.belrotix

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null.
 */
data class Campaign(
    @SerializedName("offerName") val offerName: String? = null,
    @SerializedName("discount") val discount: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("campaignCode") val campaignCode: String? = null,
    @SerializedName("referenceId") val referenceId: String? = null,
    @SerializedName("billingCycleCount") val billingCycleCount: Int? = null,
    @SerializedName("information") val information: InformationCampaign? = null,
    @SerializedName("offer") val offer: ArrayList<OfferCampaign>? = null
) : Serializable
