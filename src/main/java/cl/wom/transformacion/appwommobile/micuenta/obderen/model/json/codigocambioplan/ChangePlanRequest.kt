/*
 * Holds an optional code and a list of Line entries; both default to null.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan

data class ChangePlanRequest(
    var lines: ArrayList<Line>? = null,
    var code: String? = null,
)
