/*
 * Gson-mapped subscription record carrying provider, product and shortcode, creation and charge
 * times kept as raw strings, an integer active flag, a price and a billing period.
 */
package cl.wom.transformacion.data.remote.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * id has no SerializedName, so Gson binds it by its own name, and it stays 0 when the JSON has no
 * id key.
 */
@Keep
data class Subscription(
    var id: Int = 0,
    @SerializedName("providerId") var providerId: Int?,
    @SerializedName("subscriptionId") var subscriptionId: Long?,
    @SerializedName("productId") var productId: Int?,
    @SerializedName("productName") var productName: String?,
    @SerializedName("shortcode") var shortcode: String?,
    @SerializedName("createdAt") var createdAt: String?,
    @SerializedName("lastChargeAt") var lastChargeAt: String?,
    @SerializedName("nextChargeAt") var nextChargeAt: String?,
    @SerializedName("active") var active: Int?,
    @SerializedName("billingCodePrice") var billingCodePrice: Int?,
    @SerializedName("billingPeriod") var billingPeriod: String?
)
