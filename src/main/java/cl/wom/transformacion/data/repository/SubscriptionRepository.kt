/*
 * Reads the SMS subscription profile through api.backend and cancels one through api.service, each
 * call awaited on Dispatchers.IO.
 */
package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository
import cl.wom.transformacion.data.remote.model.subscription.UnsubscribeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** The line's SMS subscriptions: the profile, and cancelling one. */
class SubscriptionRepository(private val api: WomApiRepository) {

    /**
     * Takes only the token.
     */
    suspend fun getSubscription(token: String) =
        withContext(Dispatchers.IO) { api.backend.getSubscriptionSmsProfile(token).await() }

    /**
     * The token comes before the UnsubscribeRequest.
     */
    suspend fun unsubscribe(token: String, request: UnsubscribeRequest) =
        withContext(Dispatchers.IO) { api.service.unsubscribeSms(token, request).await() }
}
