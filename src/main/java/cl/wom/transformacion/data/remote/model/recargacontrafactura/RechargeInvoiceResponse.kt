/*
 * Describes the response body, mapped by Gson. Both identifiers are nullable and stay null when
 * the JSON omits them.
 */
package cl.wom.transformacion.data.remote.model.recargacontrafactura

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RechargeInvoiceResponse(
    @SerializedName("paymentId")
    val paymentId: String? = null,

    @SerializedName("transactionId")
    val transactionId: String? = null
)
