/*
 * Holds one proposed plan: shdes, tipoCambio and a nullable DetallePlan.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep

@Keep
data class NuevoPlan (
    var shdes: String? = null,
    var tipoCambio: String? = null,
    var detallePlan: DetallePlan? = null
)
