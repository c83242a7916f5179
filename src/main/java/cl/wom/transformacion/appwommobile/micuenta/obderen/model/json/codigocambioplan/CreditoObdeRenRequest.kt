/*
 * Request body holding a Source and a Party, each defaulting to a newly constructed instance.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan

data class CreditoObdeRenRequest(
    var source: Source = Source(),
    var party: Party = Party(),
)
