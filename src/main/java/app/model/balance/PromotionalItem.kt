/*
 * Carries only a name and a renewal date, both nullable strings.
 */
package app.model.balance

data class PromotionalItem(
    val name: String?,
    val renewalDate: String?
)
