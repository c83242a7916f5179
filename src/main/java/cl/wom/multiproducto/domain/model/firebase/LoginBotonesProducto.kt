/*
 * Holds a button text, a URL and a visibility flag.
 */
package cl.wom.multiproducto.domain.model.firebase

import androidx.annotation.Keep

/**
 * The flag defaults to false, so buttons start hidden.
 */
@Keep
data class LoginBotonesProducto(var boton: String? = "", var url: String? = "", var visible: Boolean = false)
