/*
 * Unsubscribe body naming a product and short code, sent as shortCode, unlike the shortcode key
 * that Subscription reads.
 */
package cl.wom.transformacion.data.remote.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnsubscribeRequest(
    @SerializedName("productId") var productId: Int?,
    @SerializedName("shortCode") var shortCode: String?
)
