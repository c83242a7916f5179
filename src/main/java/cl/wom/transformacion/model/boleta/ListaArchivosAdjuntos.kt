/*
 * Describes one attachment by name, format, content and type, each defaulting to null.
 */
package cl.wom.transformacion.model.boleta

data class ListaArchivosAdjuntos (
        var nombreArchivo: String? = null,
        var formatoArchivo: String? = null,
        var archivo: String? = null,
        var tipoArchivo: String? = null
)
