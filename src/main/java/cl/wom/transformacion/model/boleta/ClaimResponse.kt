/*
 * Carries a claim id, a response text and one ClaimEstado, each defaulting to null.
 */
package cl.wom.transformacion.model.boleta

data class ClaimResponse (
        var idReclamo: String? = null,
        var respuesta: String? = null,
        var estados: ClaimEstado? = null
)
