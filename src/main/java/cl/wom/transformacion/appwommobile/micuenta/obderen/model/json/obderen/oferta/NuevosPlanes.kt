/*
 * Holds one plan option for a Linea: tipoCambio, planPropuesto and a nullable DetallePlan.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep

@Keep
data class NuevosPlanes (
    var tipoCambio: String? = null,
    var planPropuesto: String? = null,
    var detallePlan: DetallePlan? = null
)
