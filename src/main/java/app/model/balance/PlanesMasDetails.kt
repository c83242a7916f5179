/*
 * Pairs a fixed charge with a plan type, both nullable strings.
 */
package app.model.balance

data class PlanesMasDetails(
    val fixedCharge: String?,
    val planPlusType: String?
)
