/*
 * Holds a nullable error code and message with no defaults, so callers must pass both.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.error

data class ErrorObdeRen(
        val codigoError: String?,
        val mensajeError: String?
)
