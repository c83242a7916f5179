/*
 * Gson request body for an insurance offering query, adding imei, segmento, transactionId and
 * scenario to the canal, msisdn and rut of the information request.
 */
package cl.wom.transformacion.data.remote.model.seguros

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each property is serialized under the key written in its annotation.
 */
@Keep
data class OfferingInsuranceRequest (@SerializedName("canal") var canal: String?,
                                     @SerializedName("msisdn") var msisdn: String?,
                                     @SerializedName("rut") var rut: String?,
                                     @SerializedName("imei") var imei: String?,
                                     @SerializedName("segmento") var segmento: String?,
                                     @SerializedName("transactionId") var transactionId: String?,
                                     @SerializedName("scenario") var scenario: String?)
