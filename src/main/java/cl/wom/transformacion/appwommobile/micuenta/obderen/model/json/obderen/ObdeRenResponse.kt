/*
 * Holds twelve nullable strings, all null by default, covering a line number, current and new plan
 * codes and names, a price, change type, discount code and account identifiers.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen

import androidx.annotation.Keep

@Keep
data class ObdeRenResponse(
    var numeroLinea: String? = null,
    var planActual: String? = null,
    var nombrePlanActual: String? = null,
    var planNuevo: String? = null,
    var nombrePlanNuevo: String? = null,
    var precioNuevoPlan: String? = null,
    var tipoCambio: String? = null,
    var codigoDescuento :String? = null,
    var subscriberId: String? = null,
    var custCode: String? = null,
    var numeroCuenta: String? = null,
    var accountNumber: String? = null
)
