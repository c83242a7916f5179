/*
 * Holds one inbox message with its type, day count, dates and deadline; defaults allow building it
 * with no arguments.
 */
package cl.wom.transformacion.appwommobile.tienda.news.model

import androidx.annotation.Keep

@Keep
data class InboxItemModel(
    var days: Long? = 0,
    var messageInbox: String? = "",
    var typeInbox: String? = "",
    var datecreator: String? = "",
    var dateheader: String? = "",
    val deadline: String? = "",
    val checkItem: Boolean = false

)
