/*
 * Groups client information, subscriber, account, billing cycle and Estados data into one
 * immutable value.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class Client(
    val clientInformation: ClientInformation,
    val subscriberInfo: SubscriberInfo,
    val accountInfo: AccountInfo,
    val billingCycleInfo: BillingCycleInfo,
    val estados: Estados
) {
    companion object {
        //Devuelve un objeto vacío.
        fun empty() = Client(
            ClientInformation.empty(),
            SubscriberInfo.createEmpty(),
            AccountInfo.empty(),
            BillingCycleInfo.empty(),
            Estados(emptyList()))
    }
}
