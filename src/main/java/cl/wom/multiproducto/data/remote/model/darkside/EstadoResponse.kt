/*
 * One status entry: a code and description, read by Gson from same-named JSON keys.
 */
package cl.wom.multiproducto.data.remote.model.darkside

import com.google.gson.annotations.SerializedName

data class EstadoResponse(
    @SerializedName("codigoRespuesta")
    var codigoRespuesta: String? = null,

    @SerializedName("descripcionRespuesta")
    var descripcionRespuesta: String? = null
)
