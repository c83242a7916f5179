/*
 * Groups three token strings with user, plan, billing cycle, client data and two URLs in one
 * immutable value.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class RefreshBFF(
    val token: String,
    val refreshToken: String,
    val user: User,
    val plan: Plan,
    val billingCycle: BillingCycle,
    val paymentURL: String,
    val technicalServiceURL: String,
    val clientInformation: Client,
    val lmRefreshToken: String,
) {


}
