/*
 * Gson request body that sends a rut, with a type tag under the "@type" key.
 */
package cl.wom.multiproducto.data.remote.model.login.request

import com.google.gson.annotations.SerializedName

data class InitLoginRutRequest(
    @SerializedName("@type") var type: String?,
    @SerializedName("rut") var rut: String?
)
