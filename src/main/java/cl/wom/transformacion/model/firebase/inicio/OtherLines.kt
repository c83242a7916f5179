/*
 * Other-lines block: title, message, per-plan links, fallback URL and a redirect flag defaulting
 * false.
 */
package cl.wom.transformacion.model.firebase.inicio

import androidx.annotation.Keep

@Keep
data class OtherLines(
    var titulo: String? = null,
    var mensaje: String? = null,
    var enlacesPlan: ArrayList<LinkPlan>? = null,
    val urlDefecto: String? = null,
    val redirectionNewLine: Boolean = false
)
