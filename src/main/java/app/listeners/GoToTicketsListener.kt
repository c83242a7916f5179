package app.listeners

/**
 * Host that can leave the bag purchase for the bills (boletas) section.
 */
interface GoToTicketsListener {
    fun onGoToTickets()
}
