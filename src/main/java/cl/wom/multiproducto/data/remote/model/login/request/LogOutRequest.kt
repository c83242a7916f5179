/*
 * Gson request body whose one field, named type in Kotlin, is sent under the JSON key
 * "refreshToken".
 */
package cl.wom.multiproducto.data.remote.model.login.request

import com.google.gson.annotations.SerializedName

data class LogOutRequest(
    @SerializedName("refreshToken") var type: String?,
)
