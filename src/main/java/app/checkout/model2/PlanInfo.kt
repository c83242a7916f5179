/*
 * Holds the plan name with optional billing cycle count and prices.
 */
package app.checkout.model2

data class PlanInfo(
    val name: String,
    val billingCycleCount: Int?,
    val offerPrice: Int?,
    val normalPrice: Int?,
)
