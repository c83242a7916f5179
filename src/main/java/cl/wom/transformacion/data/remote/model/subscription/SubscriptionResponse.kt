/*
 * Gson-mapped envelope pairing a status code and message with a nullable list of Subscription
 * records read from the profile key.
 */
package cl.wom.transformacion.data.remote.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class SubscriptionResponse(
    @SerializedName("statusCode") var statusCode: Int?,
    @SerializedName("statusMessage") var statusMessage: String?,
    @SerializedName("profile") var profile: ArrayList<Subscription>?
)
