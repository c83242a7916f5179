/*
 * Gson fills one status entry, a response code and its description, from the named JSON keys.
 */
package cl.wom.transformacion.data.remote.model.multilinea

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EstadoK(
		@SerializedName("codigoRespuesta")
		var codigoRespuesta: String,
		@SerializedName("descripcionRespuesta")
		var descripcionRespuesta: String)
