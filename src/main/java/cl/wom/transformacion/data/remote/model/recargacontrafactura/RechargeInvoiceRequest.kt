/*
 * Describes a JSON request body for Gson, where @SerializedName fixes each wire key, so renaming a
 * Kotlin property leaves the JSON unchanged. Callers build it with the required fields and may
 * leave channel, orderNumber and productName null. They then call toRequest before sending to get
 * the version with the fixed values set.
 */
package cl.wom.transformacion.data.remote.model.recargacontrafactura

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RechargeInvoiceRequest(

    @SerializedName("action")
    val action: String,

    @SerializedName("amount")
    val amount: Int,

    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("codeTRX")
    val codeTRX: String,

    @SerializedName("descriptionTRX")
    val descriptionTRX: String,

    @SerializedName("orderNumber")
    val orderNumber: String? = null,

    @SerializedName("paymentType")
    val paymentType: String,

    @SerializedName("productCode")
    val productCode: String,

    @SerializedName("productName")
    val productName: String? = null,

    @SerializedName("rutClient")
    val rutClient: String,

    @SerializedName("serviceNumber")
    val serviceNumber: String,

    @SerializedName("serviceNumberBeneficiary")
    val serviceNumberBeneficiary: String
){
    // Copy of this request with the fixed app channel and order number filled in
    fun toRequest(): RechargeInvoiceRequest = RechargeInvoiceRequest(
        action = action,
        amount = amount,
        channel = "App",
        codeTRX = codeTRX,
        descriptionTRX = descriptionTRX,
        orderNumber = "000001",
        paymentType = paymentType,
        productCode = productCode,
        productName = productName,
        rutClient = rutClient,
        serviceNumber = serviceNumber,
        serviceNumberBeneficiary = serviceNumberBeneficiary
    )
}
