/*
 * Holds four Gson-mapped strings with no defaults, so callers must pass all four, though each may
 * be null and may be reassigned later.
 */
package cl.wom.transformacion.data.remote.model.boleta

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InvoiceDetailRequest (
    @SerializedName("rutCliente")
    var rutCliente: String?,
    @SerializedName("cuentaCliente")
    var cuentaCliente: String?,
    @SerializedName("fechaInicio")
    var fechaInicio: String?,
    @SerializedName("fechaTermino")
    var fechaTermino: String?)
