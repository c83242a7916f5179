/*
 * Response with nullable codigoError and mensajeError strings, a SubError list and an ObdeRenLinea
 * list, all defaulting to null.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan

data class ObdeRenLineaResponse(
    var codigoError: String? = null,
    var mensajeError: String? = null,
    var subErrors: List<SubError>? = null,
    var lineas: List<ObdeRenLinea>? = null
)
