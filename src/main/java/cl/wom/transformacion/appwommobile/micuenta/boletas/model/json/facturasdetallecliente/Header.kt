/*
 * Gson model of an invoice header whose fields all default to null, so any key missing from the
 * JSON leaves its field null and readers must check before use. Dates stay as strings, each range
 * given twice as fechaDesde/fechaHasta and their Format variants, so nothing here parses or
 * formats them. Amounts and codes are Long, while iva is Int, so a fractional or out-of-range
 * number there makes parsing fail.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, which Gson finds
 * by reflection through the SerializedName keys.
 */
@Keep
class Header(
    @SerializedName("rutCliente")
    var rutCliente: String? = null,
    @SerializedName("nombreCliente")
    var nombreCliente: String? = null,
    @SerializedName("numCliente")
    var numCliente: String? = null,
    @SerializedName("mesEmision")
    var mesEmision: String? = null,
    @SerializedName("fechaDesde")
    var fechaDesde: String? = null,
    @SerializedName("fechaHasta")
    var fechaHasta: String? = null,
    @SerializedName("fechaDesdeFormat")
    var fechaDesdeFormat: String? = null,
    @SerializedName("fechaHastaFormat")
    var fechaHastaFormat: String? = null,
    @SerializedName("fechaRenovacion")
    var fechaRenovacion: String? = null,
    @SerializedName("fechaVencimiento")
    var fechaVencimiento: String? = null,
    @SerializedName("lineaPagadora")
    var lineaPagadora: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("formaPago")
    var formaPago: String? = null,
    @SerializedName("mntNeto")
    var mntNeto: Long? = null,
    @SerializedName("iva")
    var iva: Int? = null,
    @SerializedName("mntTotal")
    var mntTotal: Long? = null,
    @SerializedName("saldoAnterior")
    var saldoAnterior: Long? = null,
    @SerializedName("vlrPagar")
    var vlrPagar: Long? = null,
    @SerializedName("folio")
    var folio: String? = null,
    @SerializedName("idDocInterno")
    var idDocInterno: String? = null,
    @SerializedName("tipoDocumento")
    var tipoDocumento: Long? = null,
    @SerializedName("disponible")
    var disponible: Long? = null,
    @SerializedName("archivoBase")
    var archivoBase: String? = null
)
