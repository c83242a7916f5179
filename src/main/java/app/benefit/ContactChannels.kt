package app.benefit

// Data class para los canales de uso (UseIn)
data class ContactChannels(
    val email: Boolean,
    val phone: Boolean,
    val online: Boolean,
    val onsite: Boolean,
    val whatsapp: Boolean
) {
    /**
     * Prints the label UseIn instead of ContactChannels, with all five flags in declaration order.
     */
    override fun toString(): String =
        "UseIn(email=$email, phone=$phone, online=$online, onsite=$onsite, whatsapp=$whatsapp)"
}
