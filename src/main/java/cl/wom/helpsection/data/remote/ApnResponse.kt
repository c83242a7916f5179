/*
 * Gson target for a status code, status text, description, transaction id and notification string;
 * @Keep keeps shrinking from removing it, and any field may be null.
 */
package cl.wom.helpsection.data.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApnResponse(
    @SerializedName("status_code")
    var statusCode: Int?,
    @SerializedName("status_descr")
    var statusDescr: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("transaction_id")
    var transactionId: String?,
    @SerializedName("used_c2dm_notification")
    var usedC2dmNotification: String?) {


}
