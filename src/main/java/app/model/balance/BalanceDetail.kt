/*
 * balance, graphics, accumulatedBalance and the four lists are non-null, while the recurring flag,
 * recurring plan, days to renewal and planesMasDetails may be null.
 */
package app.model.balance

data class BalanceDetail(val balance: Balance,
	val graphics: Graphics,
	val promotionalData: List<PromotionalData>,
	val otherData: List<PromotionalData>,
	val promotionalMinutes: List<PromotionalData>,
	val otherMinutes: List<PromotionalData>,
	val isRecurringOffer: Boolean?,
	val recurringPlan: RecurringPlan?,
	val accumulatedBalance: AccumulatedBalance,
	val daysToRenewal: Int?,
	val planesMasDetails: PlanesMasDetails?)
