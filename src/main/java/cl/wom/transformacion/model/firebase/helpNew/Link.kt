/*
 * Describes one link: target, redirection value and block flag.
 */
package cl.wom.transformacion.model.firebase.helpNew

import androidx.annotation.Keep

/**
 * url defaults to null, unlike redireccion.
 */
@Keep
data class Link(
    var url: String? = null,
    var redireccion: String? = "",
    var bloquear:Boolean = false
)
