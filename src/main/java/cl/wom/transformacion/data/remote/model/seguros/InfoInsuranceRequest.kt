/*
 * Gson request body for an insurance information query, carrying canal, msisdn and rut, each
 * nullable.
 */
package cl.wom.transformacion.data.remote.model.seguros

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InfoInsuranceRequest (@SerializedName("canal") var canal: String?,
                                 @SerializedName("msisdn") var msisdn: String?,
                                 @SerializedName("rut") var rut: String?)
