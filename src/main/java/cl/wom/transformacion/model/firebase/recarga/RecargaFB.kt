/*
 * Holds recharge flags, where only AndroidOpenWebView defaults to false and the rest default to
 * null.
 */
package cl.wom.transformacion.model.firebase.recarga

import androidx.annotation.Keep

@Keep
data class RecargaFB(
    var AndroidOpenWebView: Boolean = false,
    var usarNuevaUrl:       Boolean? = null,
    var useNewUrl:          Boolean? = null,
    var AndroidUsarNuevoPortal: Boolean? = null
)
