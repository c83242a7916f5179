/*
 * Mutable button entry; all properties default, so Kotlin generates a no-argument constructor.
 */
package cl.wom.multiproducto.domain.model.firebase

import androidx.annotation.Keep

@Keep
data class SwitchBotonesProducto(
    var boton: String? = "",
    var enviar_token: Boolean = false,
    var url: String? = "",
    var visible: Boolean = false
)
