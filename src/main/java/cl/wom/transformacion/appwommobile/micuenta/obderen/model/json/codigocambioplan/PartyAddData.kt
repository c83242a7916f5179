/*
 * One name-value pair for Party; built without arguments it is name "tipoCliente" with value
 * "CONSUMER".
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan

data class PartyAddData(
    var name: String = "tipoCliente",
    var value: String = "CONSUMER"
)
