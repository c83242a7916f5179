/*
 * Gson request body with a required access token; canal defaults to "APP" unless a caller
 * overrides it.
 */
package cl.wom.multiproducto.data.remote.model.login.request

import com.google.gson.annotations.SerializedName

data class AuthBffRequest(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("canal") val canal: String = "APP"
)
