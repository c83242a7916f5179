/*
 * Holds an optional title and list of plan items, both null by default.
 */
package cl.wom.transformacion.appwommobile.micuenta.miprepago.model

import androidx.annotation.Keep

@Keep
data class GestionPririNor(
    val titulo: String? = null,
    val items: List<ItemPlan>? = null
)
