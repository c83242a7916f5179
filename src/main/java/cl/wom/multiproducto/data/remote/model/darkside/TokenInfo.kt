/*
 * Bundles a token with User flags, Plan details and a payment URL.
 */
package cl.wom.multiproducto.data.remote.model.darkside

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TokenInfo(
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("plan")
    val plan: Plan? = null,
    @SerializedName("paymentURL")
    val paymentURL: String? = null
)
