/*
 * Holds two nullable string fields, fechaFirma and codigoVerificacion, both defaulting to null.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan

data class Firma(
    var fechaFirma: String? = null,
    var codigoVerificacion: String? = null
)
