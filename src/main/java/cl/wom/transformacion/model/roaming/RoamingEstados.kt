/*
 * One Gson-mapped status entry: a response code and its description, both nullable strings.
 */
package cl.wom.transformacion.model.roaming

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoamingEstados(
    @SerializedName("codigoRespuesta")
    var codigoRespuesta: String? = null,

    @SerializedName("descripcionRespuesta")
    var descripcionRespuesta: String? = null
)
