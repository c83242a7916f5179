/*
 * Carries cart, customer and address fields for an order, and storeId may be null.
 */
package app.checkout.model

data class OrderParams(
    val cartId: String,
    val name: String,
    val lastName: String,
    val email: String,
    val region: Int,
    val commune: String,
    val street: String,
    val type: String,
    val storeId: String?
)
