/*
 * Gson model of a client invoice: one Header under cabecera plus a list of Detail rows under
 * detalles; both may be null.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ClientInvoiceDetail(
    @SerializedName("cabecera")
    var cabecera: Header? = null,
    @SerializedName("detalles")
    var detalles: List<Detail>? = null
)
