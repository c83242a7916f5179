/*
 * Holds a token refresh reply parsed by Gson, which maps the snake_case JSON keys onto camelCase
 * properties.
 */
package cl.wom.multiproducto.data.remote.model.login.response

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null.
 */
data class RefreshLoginResponse (

	@SerializedName("access_token") var accessToken: String? = null,
	@SerializedName("expires_in") var expiresIn: Int? = null,
	@SerializedName("token_type") var tokenType: String? = null,
	@SerializedName("refresh_token") var refreshToken: String? = null,
	@SerializedName("refresh_expires_in") var refreshExpiresIn: Int? = null,
	@SerializedName("scope") var scope: String? =null
)
