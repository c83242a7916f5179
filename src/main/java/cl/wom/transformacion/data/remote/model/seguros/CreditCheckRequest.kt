/*
 * Gson request body for a credit check, carrying customer and device identifiers, a price type, an
 * insurance type and a month count, each nullable.
 */
package cl.wom.transformacion.data.remote.model.seguros

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreditCheckRequest
    (@SerializedName("canal")
     var canal: String?,
     @SerializedName("rut")
     var rut: String?,
     @SerializedName("msisdn")
     var msisdn: String?,

     @SerializedName("imei")
     var imei: String?,
     @SerializedName("priceType")
     var priceType: String?,

     @SerializedName("transactionId")
     var transactionId: String?,

     @SerializedName("tipoSeguro")
     var tipoSeguro: String?,

     @SerializedName("monthDuration")
     var monthDuration: Int?
     )
