package poq

/**
 * Answer of a contact-call request: whether the new line was registered for a call back.
 */
data class ContactCall(
    val isNewLineRegistered: Boolean
)
