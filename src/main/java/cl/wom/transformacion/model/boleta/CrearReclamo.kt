/*
 * Holds the data for creating a claim: customer, contact, claim detail, claimant and attachments.
 * No field has a default, so every argument must be given when constructing it.
 */
package cl.wom.transformacion.model.boleta

data class CrearReclamo (
        var nombreCliente: String?,
        var numeroDocumento: String?,
        var numeroSuscriptorAfectado: String?,
        var numeroContrato: String?,
        var canalRespuestaPreferente: String?,
        var numeroContactoSuscriptor: String?,
        var nombreContacto: String?,
        var emailContacto: String?,
        var tipoReclamo3: String?,
        var detalleAtencion: String?,
        var servicioAfectado: String?,
        var resolucion: String?,
        var numeroDocumentoReclamante: String?,
        var nombreReclamante: String?,
        var listaArchivosAdjuntos: List<ListaArchivosAdjuntos>
)
