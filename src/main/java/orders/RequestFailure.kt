package orders

/**
 * Status of a created purchase order: the order's id and the state the back end gave it.
 */
data class RequestFailure(
    val orderId: String?,
    val status: String?
)
