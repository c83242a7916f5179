/*
 * Groups a cart id, an Int region id and a commune name.
 */
package app.checkout.model

data class PickupStoresParams(
    val cartId: String,
    val regionId: Int,
    val commune: String
)
