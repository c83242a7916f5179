/*
 * Holds a nullable refresh token, which Gson writes under the JSON key refreshToken.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AuthRefreshRequest(
    @SerializedName("refreshToken") var refreshToken: String?
)
