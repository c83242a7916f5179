/*
 * Groups four nullable BalanceItem values with a nullable Int total.
 */
package app.model.balance

data class Balance(val promotional: BalanceItem?,
	val refill: BalanceItem?,
	val extraBalance: BalanceItem?,
	val others: BalanceItem?,
	val total: Int?)
