/*
 * Gson request body whose fields both have defaults, so it can be built and sent with no
 * arguments.
 */
package cl.wom.multiproducto.data.remote.model.login.request

import com.google.gson.annotations.SerializedName

data class AuthBffQARequest(
    @SerializedName("code") val code: String = "111111",
    @SerializedName("contact") var contact: String = "APP"
)
