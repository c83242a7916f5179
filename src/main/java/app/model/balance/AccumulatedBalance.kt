/*
 * Holds accumulated and initial balances, an infinity flag and a unity label, all nullable.
 */
package app.model.balance

data class AccumulatedBalance(val balance: Int?,
	val initialBalance: Int?,
	val infinity: Boolean?,
	val unity: String?)
