/*
 * Pairs a nullable Int value with a nullable expiration date kept as text.
 */
package app.model.balance

data class BalanceItem(val value: Int?,
	val expirationDate: String?)
