/*
 * The top-level body carries the canal, imei, transactionId and msisdn identifiers plus related
 * parties. Each party nests its own contact media and their Characteristic details.
 */
package cl.wom.transformacion.data.remote.model.seguros.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeneratePdfandOrderRequest(
    @SerializedName("canal")
    var canal: String?,
    @SerializedName("imei")
    var imei: String?,
    @SerializedName("transactionId")
    var transactionId: String?,
    @SerializedName("msisdn")
    var msisdn: String?,
    @SerializedName("relatedParty")
    var relatedParty: List<RelatedPartyRequest?>?
)
