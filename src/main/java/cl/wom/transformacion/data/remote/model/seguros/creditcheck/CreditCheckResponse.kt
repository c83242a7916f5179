/*
 * Gson model for a credit check reply, where each property is read from the JSON key named in its
 * annotation and creditMotorResult is parsed as a nested object; every property is nullable, so a
 * missing key leaves null.
 */
package cl.wom.transformacion.data.remote.model.seguros.creditcheck

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so that Gson can still find this class and its fields by reflection.
 */
@Keep
data class CreditCheckResponse(
    @SerializedName ("canal")
    var canal: String?,
    @SerializedName ("rut")
    var rut: String?,
    @SerializedName ("msisdn")
    var msisdn: String?,
    @SerializedName ("imei")
    var imei: String? ,
    @SerializedName ("priceType")
    var priceType: String?,
    @SerializedName ("transactionId")
    var transactionId: String?,
    @SerializedName ("monthDuration")
    var monthDuration : Int?,
    @SerializedName ("tipoSeguro")
    var tipoSeguro: String?,
    @SerializedName ("creditMotorResult")
    var creditMotorResult: CreditMotorResult?,
    @SerializedName ("status")
    var status: String?


) {
}
