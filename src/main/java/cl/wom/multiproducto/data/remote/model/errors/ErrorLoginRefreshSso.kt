package cl.wom.multiproducto.data.remote.model.errors

import com.google.gson.annotations.SerializedName

/** Error body of the SSO session refresh; sent to analytics as the expired-token event. */
data class ErrorLoginRefreshSso(
    @SerializedName("type") var type: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("reason") var reason: String? = null,
    @SerializedName("path") var path: String? = null
)
