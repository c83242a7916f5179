/*
 * Carries a coupon id, which Gson maps to and from the JSON key "couponId".
 */
package app.benefit

import com.google.gson.annotations.SerializedName

data class ClaimNewBeneficio(
    @SerializedName("couponId")  val couponId: String
)
