/*
 * Holds one status entry, a response code with its description, both nullable.
 */
package cl.wom.transformacion.model.boleta

data class ClaimEstado (
        var codigoRespuesta: String? = null,
        var descripcionRespuesta: String? = null
)
