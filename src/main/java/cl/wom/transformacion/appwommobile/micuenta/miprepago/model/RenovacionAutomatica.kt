package cl.wom.transformacion.appwommobile.micuenta.miprepago.model

import androidx.annotation.Keep

/**
 * Same shape as GestionPririNor but a separate type; titulo and items may be null.
 */
@Keep
data class RenovacionAutomatica(
    val titulo: String? = null,
    val items: List<ItemPlan>? = null
)
