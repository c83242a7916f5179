/*
 * Converts a stored inbox notification into an InboxItemModel, passing all seven fields
 * positionally, so their order must match its constructor.
 */
package app.inbox2

import cl.wom.transformacion.appwommobile.tienda.news.model.InboxItemModel

fun InboxNotificationEntity.toInboxItemModel() =
    InboxItemModel(
        days,
        messageInbox,
        typeInbox,
        datecreator,
        dateheader,
        deadline,
        checkItem,
    )
