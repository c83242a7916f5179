/*
 * Represents the top-level multiline reply: an optional list of accounts plus a status block typed
 * as Estados, not EstadosK.
 */
package cl.wom.transformacion.data.remote.model.multilinea

import androidx.annotation.Keep
import cl.wom.transformacion.model.Estados
import com.google.gson.annotations.SerializedName

@Keep
data class RespuestaMultilinea(
		@SerializedName("listaCuenta")
		var listaCuenta: List<ListaCuentaK>?,
		@SerializedName("estados")
		var estados: Estados
) {
}
