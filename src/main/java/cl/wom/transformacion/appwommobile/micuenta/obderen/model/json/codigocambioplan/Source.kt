/*
 * Describes the calling source with fixed text defaults and a list of extra name-value entries.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan

/**
 * The default list expression runs for each new instance, so instances never share one list.
 */
data class Source(

        var idApp: String = "APP-PVT-MOVIL-OBDEREN",
        var user: String = "App",
        var channel: String = "App",
        var branch: String = "App",
        var sourceAddData: ArrayList<SourceAddData> = ArrayList<SourceAddData>()
)
