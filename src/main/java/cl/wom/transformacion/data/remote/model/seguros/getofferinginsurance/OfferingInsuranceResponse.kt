package cl.wom.transformacion.data.remote.model.seguros.getofferinginsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Reply of getOfferingInsurance: the line's data as the request sent it, whether the line
 * qualifies ("qualified"), and the insurance products offered.
 */
@Keep
data class OfferingInsuranceResponse(
    @SerializedName("canal") var canal: String? = null,
    @SerializedName("rut") var rut: String? = null,
    @SerializedName("msisdn") var msisdn: String? = null,
    @SerializedName("imei") var imei: String? = null,
    @SerializedName("segmento") var segmento: String? = null,
    @SerializedName("transactionId") var transactionId: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("qualificationResult") var qualificationResult: String? = null,
    @SerializedName("productOfferingQualificationItem")
    var productOfferingQualificationItem: List<ProductOfferingQualificationItem>? = null
)
