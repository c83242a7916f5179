package claim

/**
 * Outcome of claiming a benefit: a coupon, a link to the benefit, or an error code.
 */
interface ClaimResult
