/*
 * Holds one featured offer parsed from JSON by Gson, with each Spanish JSON key mapped by
 * @SerializedName onto a nullable, mutable property. Nested objects are parsed into their own
 * types: Sections, PaymentMethods and a list of AgrandaCombo. Prices, order and flag values stay
 * as strings, so callers must convert and null-check them before use.
 */
package cl.wom.transformacion.model.bolsas

import androidx.annotation.Keep
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.AgrandaCombo
import com.google.gson.annotations.SerializedName

@Keep
data class FeaturedOffer(
    @SerializedName("codigoCategoria")
    var codigoCategoria: String? = null,
    @SerializedName("descripcionOferta")
    var descripcionOferta: String? = null,
    @SerializedName("codigoOferta")
    var codigoOferta: String? = null,
    @SerializedName("nombreOferta")
    var nombreOferta: String? = null,
    @SerializedName("precioVenta")
    var precioVenta: String? = null,
    @SerializedName("precioOferta")
    var precioOferta: String? = null,
    @SerializedName("codigoIPPDestacada")
    var codigoIPPDestacada: String? = null,
    @SerializedName("descripcionIPPDestacada")
    var descripcionIPPDestacada: String? = null,
    @SerializedName("codigoIPPFenvoZa")
    var codigoIPPFenvoZa: String? = null,
    @SerializedName("descripcionIPPFenvoZa")
    var descripcionIPPFenvoZa: String? = null,
    @SerializedName("secciones")
    var secciones: Sections? = null,
    @SerializedName("marcavisualizacionIPP")
    var marcavisualizacionIPP: String? = null,
    @SerializedName("balanceIPP")
    var balanceIPP: String? = null,
    @SerializedName("ippRegalo")
    var ippRegalo: String? = null,
    @SerializedName("ippLibre")
    var ippLibre: String? = null,
    @SerializedName("ippIlimitado")
    var ippIlimitado: String? = null,
    @SerializedName("ippRecurrente")
    var ippRecurrente: String? = null,
    @SerializedName("tipoTrafico")
    var tipoTrafico: String? = null,
    @SerializedName("tipoUso")
    var tipoUso: String? = null,
    @SerializedName("vigenciaIPP")
    var vigenciaIPP: String? = null,
    @SerializedName("unidadMedidaIPP")
    var unidadMedidaIPP: String? = null,
    @SerializedName("metodosPago")
    var metodosPago: PaymentMethods? = null,
    @SerializedName("marcaRollover")
    var marcaRollover: String? = null,
    @SerializedName("orden")
    var orden: String? = null,
    @SerializedName("agrandaCombo")
    var agrandaCombo: ArrayList<AgrandaCombo>? = null,
    @SerializedName("marcaElegibilidad")
    var marcaElegibilidad: String? = null,
)
