/*
 * Gson model for a login-identity reply, which adds a refresh token, status, issue time and
 * receiver to the communication and expiry fields of the identity-init reply.
 */
package cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a partial body still parses; status is read from the JSON body
 * as an Int, and expiresAt and issuedAt are plain Long values with no unit fixed here.
 */
@Keep
data class LoginIdentityResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("refreshToken")
    val refreshToken: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("communicationId")
    val communicationId: String? = null,
    @SerializedName("expiresAt")
    val expiresAt: Long? = null,
    @SerializedName("issuedAt")
    val issuedAt: Long? = null,
    @SerializedName("receiver")
    val receiver: String? = null
)
