/*
 * Response carrying one nullable register flag, read by Gson from the "register" key.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class ConvertiaCallResponse(
    @SerializedName("register")
    var register: Boolean? = null
)
