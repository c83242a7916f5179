package cl.wom.transformacion.data.remote.model.seguros.getofferinginsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer of getOfferingInsurance: the line's identity as sent back, whether it qualifies, and the
 * offered insurance products.
 */
@Keep
data class OfferingInsuranceResponse(
    @SerializedName("canal")
    var canal: String?,
    @SerializedName("msisdn")
    var msisdn: String?,
    @SerializedName("rut")
    var rut: String?,
    @SerializedName("imei")
    var imei: String?,
    @SerializedName("segmento")
    var segmento: String?,
    @SerializedName("transactionId")
    var transactionId: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("qualificationResult")
    var qualificationResult: String?,
    @SerializedName("productOfferingQualificationItem")
    var productOfferingQualificationItem: List<ProductOfferingQualificationItem>?
)
