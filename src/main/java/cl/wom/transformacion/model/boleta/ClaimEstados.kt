/*
 * Groups ClaimEstado entries in a nullable list that defaults to null.
 */
package cl.wom.transformacion.model.boleta

data class ClaimEstados (
        var estado: List<ClaimEstado>? = null
)
