package app.remote.subscription

import app.billing3.WomApiRepository
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageSubscriptionRequest

class SubscriptionRepository(private val dataSource: WomApiRepository) {

    suspend fun requestRecord(first: String?,second:String?) = dataSource.getSubscriptionHistory(first,second)

    /**
     * Adds the "Bearer " prefix; a null token becomes "Bearer null".
     */
    suspend fun requestWithBearer(token: String?,second:String?) = dataSource.getFenvoZaDetail("Bearer " + token,second)

    /**
     * The token is passed on as given, without the prefix added above.
     */
    suspend fun manageSubscription(token:String?,request:ManageSubscriptionRequest?) = dataSource.manageSubscription(token,request)
    suspend fun requestWithThreeParams(first: String?,second:String?, third:String?) = dataSource.validateFenvoZaOrder(first,second,third)
}
