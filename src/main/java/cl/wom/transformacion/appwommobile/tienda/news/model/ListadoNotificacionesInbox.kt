/*
 * Wraps the list of inbox items, which defaults to null rather than empty.
 */
package cl.wom.transformacion.appwommobile.tienda.news.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ListadoNotificacionesInbox(
    val inboxList: ArrayList<InboxItemModel>? = null
)
