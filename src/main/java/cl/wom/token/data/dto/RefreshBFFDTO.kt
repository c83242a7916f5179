/*
 * Holds a JSON payload of token and refreshToken strings, nested user, plan, billing-cycle and
 * client objects, two URLs and an lmRefreshToken.
 */
package cl.wom.token.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so missing keys, tokens included, still parse and callers must
 * null-check.
 */
@Keep
data class RefreshBFFDTO(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("refreshToken")
    val refreshToken: String? = null,
    @SerializedName("user")
    val userDTO: UserDTO? = null,
    @SerializedName("plan")
    val planDTO: PlanDTO? = null,
    @SerializedName("billingCycle")
    val billingCycleDTO: BillingCycleDTO? = null,
    @SerializedName("paymentURL")
    val paymentURL: String? = null,
    @SerializedName("technicalServiceURL")
    val technicalServiceURL: String? = null,
    @SerializedName("clientInformation")
    val clientDTO: ClientDTO? = null,
    @SerializedName("lmRefreshToken")
    val lmRefreshToken: String? = null
)
