/*
 * Represents one account: its code, its segment type and its attached subscriber numbers, each
 * parsed as ListaNumeroK.
 */
package cl.wom.transformacion.data.remote.model.multilinea

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListaCuentaK(
		@SerializedName("codigoCuenta")
		var codigoCuenta: String,
		@SerializedName("tipoSegmento")
		var tipoSegmento: String,
		@SerializedName("listaNumero")
		var listaNumero: List<ListaNumeroK>
)
