/*
 * Forwards subscription calls to WomApiRepository. Only getFenvoZaDetail changes its input, by
 * prefixing "Bearer " to the token; every other method passes the token through untouched.
 */
package app.remote.subscription

import app.billing3.WomApiRepository
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageSubscriptionRequest

class SubscriptionRepository(private val dataSource: WomApiRepository) {

    /**
     * No prefix is added here, so the caller supplies the token already in the form this endpoint
     * expects.
     */
    suspend fun getSubscriptionHistory(token: String?,offerCode:String?) = dataSource.getSubscriptionHistory(token,offerCode)

    suspend fun getFenvoZaDetail(token: String?,offerCode:String?) = dataSource.getFenvoZaDetail("Bearer " + token,offerCode)

    suspend fun manageSubscription(token:String?,request:ManageSubscriptionRequest?) = dataSource.manageSubscription(token,request)
    suspend fun validateFenvoZaOrder(token: String?,orderNumber:String?, offerCode:String?) = dataSource.validateFenvoZaOrder(token,orderNumber,offerCode)
}
