/*
 * Immutable pair of optional string lists, either of which may stay null.
 */
package cl.wom.transformacion.model.firebase.fenvoza

import androidx.annotation.Keep

@Keep
data class FenvoZaCondiciones(
    val condiciones_post_pago: List<String>? = null,
    val iconos: List<String>? = null
)
