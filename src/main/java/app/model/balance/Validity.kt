/*
 * Pairs a nullable Int value with a nullable unity string.
 */
package app.model.balance

data class Validity(
    val value: Int?,
    val unity: String?
)
