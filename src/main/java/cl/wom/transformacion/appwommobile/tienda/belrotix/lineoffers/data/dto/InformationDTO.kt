/*
 * Gson model of a campaign's feature and price details, read from the information object of
 * CampaignDTO. Three JSON keys differ from their property names: acumulateGigas, app_music_feature
 * and sms. Price arrives both as offerPrice text and as the integer offerPriceNumeric and price
 * fields. Roaming and data features also come as separate Markdown strings.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.lineoffers.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent keys leave null rather than a default value.
 */
@Keep
data class InformationDTO(
    @SerializedName("dataServiceFeature")
    val dataServiceFeature: String?,
    @SerializedName("voiceFeature")
    val voiceFeature: String?,
    @SerializedName("socialNetworkFeature")
    val socialNetworkFeature: String?,
    @SerializedName("acumulateGigas")
    val accumulateGBFeature: String?,
    @SerializedName("roamingServiceFeature")
    val roamingServiceFeature: String?,
    @SerializedName("app_music_feature")
    val musicAppsFeature: String?,
    @SerializedName("sms")
    val smsFeature: String?,
    @SerializedName("offerPrice")
    val offerPrice: String?,
    @SerializedName("forever")
    val forever: Boolean?,
    @SerializedName("roamingServiceFeatureMarkdown")
    val roamingServiceFeatureMarkdown: String?,
    @SerializedName("dataServiceFeatureMarkdown")
    val dataServiceFeatureMarkdown: String?,
    @SerializedName("offerPriceNumeric")
    val offerPriceNumeric: Int?,
    @SerializedName("price")
    val price: Int?
)
