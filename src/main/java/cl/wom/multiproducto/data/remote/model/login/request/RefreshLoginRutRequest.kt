/*
 * Gson request body with one nullable refresh token, sent under "refreshToken".
 */
package cl.wom.multiproducto.data.remote.model.login.request

import com.google.gson.annotations.SerializedName

data class RefreshLoginRutRequest(
    @SerializedName("refreshToken") var refreshToken: String?
)
