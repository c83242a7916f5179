package trackingstatus

/** Labels of the statuses that ask the client to act (pick the order up). */
enum class AttemptStatusLabel(val label: String) {
    READY_FOR_PICKUP("Listo para retirar en tienda")
}
