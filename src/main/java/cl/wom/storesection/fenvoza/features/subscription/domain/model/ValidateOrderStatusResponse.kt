package cl.wom.storesection.fenvoza.features.subscription.domain.model

/**
 * Respuesta al validar el estado de una orden.
 */
data class ValidateOrderStatusResponse(
    val statusOrder: String,
    val manageDates: ManageDates,
    val statusCB: StatusCB = StatusCB()
) {
    /** The service's status of the order: its code ("I_0001" while in process), the action key and the order. */
    data class StatusCB(
        val status: String? = null,
        val key: String? = null,
        val order: Order = Order()
    )

    data class Order(
        val orderNumber: String? = null,
        val orderStatus: String? = null
    )
}
