/*
 * Groups a botonDarkside flag and URL with lists of LoginBotonesProducto and LoginFrasesLogin
 * entries.
 */
package cl.wom.multiproducto.domain.model.firebase

import androidx.annotation.Keep

/**
 * Every field starts as null.
 */
@Keep
data class LoginHomeFirebase(var botonDarkside: Boolean? = null, var botonDarksideURL: String? = null, var botones_producto: List<LoginBotonesProducto>? = null, var frasesLogin: List<LoginFrasesLogin>? = null)
