/*
 * Pairs a nullable label and initBalanceNoRollover text with a required GraphicValue.
 */
package app.model.balance

data class GraphicItem(
    val label: String?,
    val value: GraphicValue,
    val initBalanceNoRollover: String?
)
