/*
 * Gson request body that sends a phone number, with a type tag under the "@type" key.
 */
package cl.wom.multiproducto.data.remote.model.login.request

import com.google.gson.annotations.SerializedName

data class InitLoginRequest(
    @SerializedName("@type") var type: String?,
    @SerializedName("phoneNumber") var phoneNumber: String?
)
