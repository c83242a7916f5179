/*
 * Response model filled by Gson, each property read from the JSON key in its SerializedName; any
 * missing key stays null.
 */
package cl.wom.multiproducto.domain.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitLogin(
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
