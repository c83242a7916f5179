/*
 * Wraps one CrearReclamo, which has no default and must be passed, possibly null.
 */
package cl.wom.transformacion.model.boleta

data class ClaimRequest (
        var crearReclamo: CrearReclamo?
)
