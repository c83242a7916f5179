/*
 * A claim result that holds a discount coupon string and its expiration text.
 */
package app.benefit

import claim.ClaimResult

data class DiscountCouponClaimModel(
    val discountCoupon: String,
    val expiration: String): ClaimResult
