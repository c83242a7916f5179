/*
 * Wraps the list of EstadoK entries that Gson reads from the JSON key estado.
 */
package cl.wom.transformacion.data.remote.model.multilinea

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EstadosK(
		@SerializedName("estado")
		var estado: List<EstadoK>
)
