/*
 * A number string with an active flag, false by default.
 */
package cl.wom.transformacion.model.firebase.whatsapp

import androidx.annotation.Keep

@Keep
data class Numbers(
    val activo: Boolean = false,
    val numero: String = "",
)
