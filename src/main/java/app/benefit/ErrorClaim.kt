/*
 * A claim result that carries only an integer code and no other data.
 */
package app.benefit

import claim.ClaimResult

data class ErrorClaim(
    val code: Int): ClaimResult
