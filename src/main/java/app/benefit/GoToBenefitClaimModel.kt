/*
 * A claim result holding a goToBenefit string and its expiration; code defaults to 200 when
 * omitted.
 */
package app.benefit

import claim.ClaimResult

data class GoToBenefitClaimModel(
    val code: Int? = 200,
    val goToBenefit: String,
    val expiration: String): ClaimResult
