package Y6

/**
 * The customer qualified for a new line (POQ answer): the cart opened for the order, the plan,
 * whether the order may go on, and the customer's identity and credit profile.
 */
data class PoqDomainModel(
    val cartId: String,
    val planCode: String,
    val isOrderValid: Boolean,
    val rut: String,
    val firstName: String,
    val lastName: String,
    val contactEmail: String,
    val creditCode: Int,
    val creditProfile: String,
    val acctCode: String
)
