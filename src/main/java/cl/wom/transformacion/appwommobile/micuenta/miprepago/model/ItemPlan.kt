/*
 * Wraps one nullable text entry, used as an item in plan item lists.
 */
package cl.wom.transformacion.appwommobile.micuenta.miprepago.model

import androidx.annotation.Keep

@Keep
data class ItemPlan(
    val texto: String? = null
)
