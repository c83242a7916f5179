/*
 * Links a line to one PlanActual and one NuevoPlan, each null until set.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep

@Keep
data class LineaDetalle(
    var linea: String? = null,
    var planActual: PlanActual? = null,
    var nuevoPlan: NuevoPlan? = null
)
