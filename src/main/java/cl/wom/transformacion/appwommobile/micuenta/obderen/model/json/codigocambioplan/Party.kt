/*
 * Groups a national ID, a currency defaulting to "CLP" and an initially empty PartyAddData list.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan

data class Party(
    var nationalId: String = "",
    var currency: String = "CLP",
    var partyAddData: ArrayList<PartyAddData> = arrayListOf()
)
