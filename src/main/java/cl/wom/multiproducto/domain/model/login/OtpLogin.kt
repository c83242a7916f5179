/*
 * Gson model of a token response, mapping snake_case JSON keys onto camelCase properties.
 */
package cl.wom.multiproducto.domain.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a no-argument constructor exists and missing keys stay null.
 */
@Keep
data class OtpLogin(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("expires_in")
    var expiresIn: Int? = null,
    @SerializedName("token_type")
    var tokenType: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    @SerializedName("refresh_expires_in")
    var refreshExpiresIn: Int? = null,
    @SerializedName("scope")
    var scope: String? = null
)
