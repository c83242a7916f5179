/*
 * One name-value entry whose defaults are name "region" and value "1".
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan

data class SourceAddData( var name: String = "region", var value: String = "1" )
