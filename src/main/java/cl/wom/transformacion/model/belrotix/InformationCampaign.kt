/*
 * Holds one campaign record as read from or written to JSON with Gson, each property bound to its
 * JSON key by @SerializedName. Every property is nullable and defaults to null, so a key missing
 * from the JSON leaves its property null rather than failing.
 */
package cl.wom.transformacion.model.belrotix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin on the JVM also generates a
 * no-argument constructor, which Gson can use before filling fields. The JSON key "2x1" is not a
 * legal Kotlin name, so it maps to twoForOne. The price fields differ in type: price and
 * forzedPrice take JSON numbers, while offerPrice and original_price_2x1 take strings.
 */
data class InformationCampaign(
    @SerializedName("price") val price: Int? = null,
    @SerializedName("forzedPrice") val forzedPrice: Int? = null,
    @SerializedName("forzedName") val forzedName: String? = null,
    @SerializedName("voiceFeature") val voiceFeature: String? = null,
    @SerializedName("dataServiceFeature") val dataServiceFeature: String? = null,
    @SerializedName("roamingServiceFeature") val roamingServiceFeature: String? = null,
    @SerializedName("socialNetworkFeature") val socialNetworkFeature: String? = null,
    @SerializedName("socialNetworkIcon") val socialNetworkIcon: String? = null,
    @SerializedName("paymentPeriod") val paymentPeriod: String? = null,
    @SerializedName("dataGb") val dataGb: Int? = null,
    @SerializedName("group") val group: Boolean? = null,
    @SerializedName("individuales") val individuales: Boolean? = null,
    @SerializedName("destacados") val destacados: Boolean? = null,
    @SerializedName("soloVoz") val soloVoz: Boolean? = null,
    @SerializedName("soloDatos") val soloDatos: Boolean? = null,
    @SerializedName("tmcode") val tmcode: String? = null,
    @SerializedName("data_free") val data_free: Boolean? = null,
    @SerializedName("sms") val sms: String? = null,
    @SerializedName("acumulateGigas") val acumulateGigas: String? = null,
    @SerializedName("mas_economicos") val mas_economicos: Boolean? = null,
    @SerializedName("range") val range: String? = null,
    @SerializedName("forever") val forever: Boolean? = null,
    @SerializedName("purchase_path") val purchase_path: String? = null,
    @SerializedName("double") val double: Boolean? = null,
    @SerializedName("app_music_icon") val app_music_icon: String? = null,
    @SerializedName("app_music_feature") val app_music_feature: String? = null,
    @SerializedName("2x1") val twoForOne: Boolean? = null,
    @SerializedName("original_price_2x1") val original_price_2x1: String? = null,
    @SerializedName("headerLeft") val headerLeft: String? = null,
    @SerializedName("headerRight") val headerRight: String? = null,
    @SerializedName("offerPrice") val offerPrice: String? = null
) : Serializable
