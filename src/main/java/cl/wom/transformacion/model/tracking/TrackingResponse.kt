/*
 * Wraps a tracking reply for Gson: a transaction id, a numeric code and a list of Record entries,
 * each nullable.
 */
package cl.wom.transformacion.model.tracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrackingResponse(
    @SerializedName("transactionId")
    var transactionId: String? = null,
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: ArrayList<Record>? = null
)
