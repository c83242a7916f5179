/*
 * Holds a nullable Int price, string name, expiration date and code, and nested BundleData.
 */
package app.model.balance

data class RecurringPlan(
    val price: Int?,
    val name: String?,
    val expirationDate: String?,
    val code: String?,
    val bundleData: BundleData?
)
