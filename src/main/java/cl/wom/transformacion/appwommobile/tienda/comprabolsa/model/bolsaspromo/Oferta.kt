/*
 * Holds one offer read from JSON by Gson, which matches each @SerializedName key to the property
 * of the same name and fills the nested BalancesIniciale and MetodosPago lists from arrays of
 * objects. Prices, dates and flags stay as raw strings, so any parsing happens wherever they are
 * used.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Oferta(
    @SerializedName("balancesIniciales")
    val balancesIniciales: ArrayList<BalancesIniciale>,
    @SerializedName("campaignID")
    val campaignID: String,
    @SerializedName("codigoIPPDestacada")
    val codigoIPPDestacada: String,
    @SerializedName("codigoOferta")
    val codigoOferta: String,
    @SerializedName("descripcionOferta")
    val descripcionOferta: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("ippRecurrente")
    val ippRecurrente: String,
    @SerializedName("marcaConsumoLibre")
    val marcaConsumoLibre: String,
    @SerializedName("marcaElegibilidad")
    val marcaElegibilidad: String,
    @SerializedName("marcavisualizacionIPP")
    val marcavisualizacionIPP: String,
    @SerializedName("metodosPago")
    val metodosPago: ArrayList<MetodosPago>,
    @SerializedName("nombreOferta")
    val nombreOferta: String,
    @SerializedName("ofertaMultiBeneficios")
    val ofertaMultiBeneficios: String,
    @SerializedName("precioOferta")
    val precioOferta: String,
    @SerializedName("precioVenta")
    val precioVenta: String,
    @SerializedName("seccion")
    val seccion: ArrayList<Any>,
    @SerializedName("treatmentInstID")
    val treatmentInstID: String,
    @SerializedName("unidadMedidaIPP")
    val unidadMedidaIPP: String,
    @SerializedName("vigenciaIPP")
    val vigenciaIPP: String
)
