/*
 * Wraps a list of InboxItem entries; null when never assigned.
 */
package cl.wom.transformacion.model.firebase.inbox

data class InboxNotificationFirebase(
    val notificaciones: List<InboxItem>? = null
)
