/*
 * Gson target for a login-start response; every field is nullable, so JSON keys that are absent
 * stay null until toInitLogin passes them on unchanged.
 */
package cl.wom.multiproducto.data.remote.model.login.response

import com.google.gson.annotations.SerializedName

data class InitLoginResponse(
    @SerializedName("message")
    var message: String?,
    @SerializedName("issuedAt")
    var issuedAt: Int?,
    @SerializedName("expiresAt")
    var expiresAt: Int?,
    @SerializedName("communicationId")
    var communicationId: String?,
    @SerializedName("receiver")
    var receiver: String?
)
