/*
 * Holds one inbox notification; its first five fields are mutable, the last two are not.
 */
package app.inbox2

data class InboxNotificationEntity(
    var days: Long,
    var messageInbox: String,
    var typeInbox: String,
    var datecreator: String,
    var dateheader: String,
    val deadline: String,
    val checkItem: Boolean,
)
