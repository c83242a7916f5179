/*
 * Gson model for a reply carrying a base64 string, an order id and price amounts, each read from
 * the JSON key in its annotation. Amounts arrive as nullable strings, so any arithmetic on them
 * needs parsing and a null check first.
 */
package cl.wom.transformacion.data.remote.model.seguros.generatepdfandorder

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GeneratePdfandOrderResponse constructor(
    @SerializedName("canal") var canal: String?,
    @SerializedName("rut") var rut: String?,
    @SerializedName("msisdn") var msisdn: String?,
    @SerializedName("imei") var imei: String?,
    @SerializedName("transactionId") var transactionId: String?,
    @SerializedName("base64") var base64: String?,
    @SerializedName("orderId") var orderId: String?,
    @SerializedName("priceType") var priceType: String?,
    @SerializedName("taxIncludedAmount") var taxIncludedAmount: String?,
    @SerializedName("taxIncludedAmountProportional") var taxIncludedAmountProportional: String?,
    @SerializedName("catalogPrice") var catalogPrice: String?
) {

    /**
     * Replaces the generated data class toString and leaves out imei and base64, so the output
     * never holds the base64 content; a null field prints as the text null.
     */
    override fun toString(): String {
        return "GeneratePdfandOrderResponse{" +
                "canal='" + canal + '\'' +
                ", rut='" + rut + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", transactionId=" + transactionId + '\'' +
                ", orderId=" + orderId + '\'' +
                ", priceType=" + priceType + '\'' +
                ", taxIncludedAmount=" + taxIncludedAmount + '\'' +
                ", taxIncludedAmountProportional=" + taxIncludedAmountProportional + '\'' +
                ", catalogPrice=" + catalogPrice +
                '}'
    }
}
