package orders

/**
 * The order a cart became: its number and the status the back end gave it.
 */
data class RequestFailure(
    val orderId: String,
    val status: String
)
