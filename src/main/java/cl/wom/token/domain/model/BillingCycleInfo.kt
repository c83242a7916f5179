/*
 * Holds a billing cycle's start date, end date and id as strings; @Keep keeps the class from being
 * removed or renamed by code shrinking.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class BillingCycleInfo(
    val startDate: String,
    val endDate: String,
    val billingCycleId: String
) {
    companion object {
        //Devuelve un objeto vacío.
        fun empty() = BillingCycleInfo("", "", "")
    }
}
