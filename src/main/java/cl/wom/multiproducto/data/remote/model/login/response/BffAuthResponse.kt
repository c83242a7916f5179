/*
 * Gson-mapped token and refreshToken pair, both null when absent; @Keep keeps the class available
 * for reflective parsing.
 */
package cl.wom.multiproducto.data.remote.model.login.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BffAuthResponse(
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("refreshToken")
    var refreshToken: String? = null,
)
