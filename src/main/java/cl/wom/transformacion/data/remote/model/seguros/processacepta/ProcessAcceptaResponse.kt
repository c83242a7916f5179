/*
 * Holds a parsed process response as six nullable strings mapped by Gson; any key absent from the
 * JSON leaves its field null.
 */
package cl.wom.transformacion.data.remote.model.seguros.processacepta

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProcessAcceptaResponse(
    @SerializedName("canal")
    var canal: String?,
    @SerializedName("rut")
    var rut: String?,
    @SerializedName("msisdn")
    var msisdn: String?,
    @SerializedName("imei")
    var imei: String?,
    @SerializedName("transactionId")
    var transactionId: String?,
    @SerializedName("base64Signed")
    var base64Signed: String?
)
