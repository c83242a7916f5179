/*
 * Gson model for the registration reply, which may carry an authorization token and a refresh
 * token.
 */
package cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The hyphenated JSON key X-Authorization is mapped onto xAuthorization; every field is null
 * whenever its key is absent.
 */
@Keep
data class RegisterIdentityResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("X-Authorization")
    val xAuthorization: String? = null,
    @SerializedName("refreshToken")
    val refreshToken: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("message")
    val message: String? = null
)
