/*
 * Groups banner, offer, contract and social-icon settings; fields default to null except
 * codigoRRSS, which has a fixed code, and wasapOn, which is false.
 */
package cl.wom.transformacion.model.firebase.obderen

import androidx.annotation.Keep

/**
 * There are no SerializedName annotations here, so keys must match the property names exactly.
 */
@Keep
data class ObdeRenFB(
    var urlBanner: String? = null,
    var display_oferta: Boolean? = null,
    var textoOferta: String? = null,
    var urlOferta: String? = null,
    var nueva_linea: NuevaLinea? = null,
    var codigoRRSS: String = "PROM_RRSS_ALL_UNL",
    var iconos_rrss: ArrayList<Icon>? = null,
    var wasapOn: Boolean? = false,
    var wasapEjecutivo: String? = null,
    var urlContrato: String? = null,
    var terminos: String? = null,
    var planesT: ArrayList<String>? = null
)
