/*
 * Holds the same plan-change fields as Line under Spanish names, plus flagPrepago and
 * codigoDescuento.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan

/**
 * flagPrepago and codigoDescuento are non-null and start empty, while tipoCambio, unlike Line's
 * changeType, has no default.
 */
data class Linea(
    var numeroLinea: String? = null,
    var planActual: String? = null,
    var planNuevo: String? = null,
    var nombrePlanNuevo: String? = null,
    var precioNuevoPlan: String? = null,
    var tipoCambio: String? = null,
    var flagPrepago: String = "",
    var codigoDescuento: String = ""
)
