/*
 * Holds a line number, its current plan as text and a nullable list of NuevosPlanes options.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep

@Keep
data class Linea (
    var numero: String? = null,
    var planActual: String? = null,
    var nuevosPlanes: List<NuevosPlanes> ? = null
)
