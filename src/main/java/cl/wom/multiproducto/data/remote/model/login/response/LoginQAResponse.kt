/*
 * Gson-mapped response with a nullable send flag and contact string; @Keep keeps the class
 * available for reflective parsing.
 */
package cl.wom.multiproducto.data.remote.model.login.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginQAResponse(
    @SerializedName("send")
    var send: Boolean? = null,
    @SerializedName("contact")
    var contact: String? = null
)
