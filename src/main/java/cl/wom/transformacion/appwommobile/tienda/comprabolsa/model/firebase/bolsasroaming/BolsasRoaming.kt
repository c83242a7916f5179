/*
 * Data holder for bucket names, a subcategory, zones and consumption entries, with every field
 * defaulting to empty.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming

import androidx.annotation.Keep

@Keep
data class BolsasRoaming(
    var buckets: List<String> = listOf(),
    var consumo_razonable: List<ConsumoRazonable> = listOf(),
    var subcategory: String = "",
    var zonas: List<Zona> = listOf()
)
