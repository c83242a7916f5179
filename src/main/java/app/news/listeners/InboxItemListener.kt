package app.news.listeners

import cl.wom.transformacion.appwommobile.tienda.news.model.InboxItemModel

/**
 * Told by InboxAdapter when a row of the notifications inbox is tapped.
 */
interface InboxItemListener {
    fun onInboxItemSelected(itemInbox: InboxItemModel)
}
