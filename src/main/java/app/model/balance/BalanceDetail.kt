package app.model.balance

/**
 * The list elements are typed Any?, so callers must check types before use.
 */
data class BalanceDetail(val balance: Balance,
	val graphics: Graphics,
	val promotionalData: List<Any?>,
	val otherData: List<Any?>,
	val promotionalMinutes: List<Any?>,
	val otherMinutes: List<Any?>,
	val isRecurringOffer: Boolean?,
	val recurringPlan: RecurringPlan?,
	val accumulatedBalance: AccumulatedBalance,
	val daysToRenewal: Int?,
	val planesMasDetails: PlanesMasDetails?)
