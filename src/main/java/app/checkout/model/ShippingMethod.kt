/*
 * Pairs an express and a normal ShippingDetail, and either may be null.
 */
package app.checkout.model

data class ShippingMethod(
    val express : ShippingDetail?,
    val normal : ShippingDetail?
)
