package cl.wom.multiproducto.data.remote.model.errors

import com.google.gson.annotations.SerializedName

/** Error body of the login (SSO / login manager) calls; the screens show its reason. */
data class ErrorLoginSso(
    @SerializedName("code") var code: String? = null,
    @SerializedName("reason") var reason: String? = null,
    @SerializedName("message") var message: String? = null
)
