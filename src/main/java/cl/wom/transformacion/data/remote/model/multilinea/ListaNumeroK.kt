/*
 * Represents one subscriber number in an account; the administrator and hybrid flags stay raw
 * strings, and only tipoSegmento is declared nullable.
 */
package cl.wom.transformacion.data.remote.model.multilinea

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListaNumeroK(
		@SerializedName("numeroSuscriptor")
		var numeroSuscriptor: String,
		@SerializedName("administrador")
		var administrador: String,
		@SerializedName("flagHibrido")
		var flagHibrido: String,
		@SerializedName("tipoSegmento")
		var tipoSegmento: String? = null)
