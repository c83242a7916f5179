/*
 * Carries an offer response for a rut: an active flag, start and end dates as plain strings,
 * channels, lines and offers, each nullable and null by default.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class OfertaObdeRenResponse (
    var rut: String? = null,
    var activo: Boolean? = null,
    var fechaInicioOferta: String? = null,
    var fechaTerminoOferta: String? = null,
    var canalesOferta: ArrayList<String>? = null,
    var lineas: ArrayList<Linea>? = null,
    var ofertas: ArrayList<Oferta>? = null
)
