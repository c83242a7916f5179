/*
 * Pairs a nullable label with a nullable BundleValue.
 */
package app.model.balance

data class BundleData(
    val label: String?,
    val value: BundleValue?
)
