/*
 * One status entry in a response: a code and its description, both read by Gson as strings.
 */
package cl.wom.transformacion.model.record

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class States(
    @SerializedName("codigoRespuesta")
    var codigoRespuesta: String? = null,
    @SerializedName("descripcionRespuesta")
    var descripcionRespuesta: String? = null
)
