package cl.wom.transformacion.model.json.token

import com.google.gson.annotations.SerializedName

/** The 3scale token endpoint's answer to a password grant. */
data class TokenResponseKt(
    @SerializedName("access_token") var accessToken: String? = null,
    @SerializedName("expires_in") var expiresIn: Int? = null,
    @SerializedName("token_type") var tokenType: String? = null,
    @SerializedName("refresh_token") var refreshToken: String? = null
)
