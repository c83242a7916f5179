/*
 * Holds one promotion's nullable fields: percentage is an Int, infinity a Boolean, validity a
 * nested Validity, and amounts and dates stay strings.
 */
package app.model.balance

data class PromotionalData(
    val name: String?,
    val code: String?,
    val expirationDate: String?,
    val activationDate: String?,
    val renewalDate: String?,
    val balance: String?,
    val initialBalance: String?,
    val validity: Validity?,
    val consumption: String?,
    val percentage: Int?,
    val unity: String?,
    val infinity: Boolean?
)
