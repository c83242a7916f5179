/*
 * Immutable data class grouping cart, plan code, completion flag, personal and contact fields,
 * credit value and account code.
 */
package domain

data class POQDomainModel(
    val cartId: String,
    val planCode: String,
    val isDone: Boolean,
    val rut: String,
    val firstName: String,
    val lastName: String,
    val contactEmail: String,
    val creditValue: Int,
    val profile: String,
    val accountCode: String
)
