/*
 * Request body whose fields are all nullable and default to null, so any field not set stays null.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan

data class SolicitarObdeRenRequest (

    var rutSolicitante: String? = null,

    var numeroSolicitante: String? = null,

    var canal: String? = null,

    var lineas: List<Linea>?= null ,

    var firma: Firma? = null,

    var lineaNoAdmin: String? = null
)
