/*
 * Wraps five billing gateway calls as suspend functions, each returning the response body typed as
 * Any?. Every method uses the same pattern: switch to Dispatchers.IO, build the call on the
 * injected service, await it and copy the body into a local before returning. The methods share no
 * state and can be called in any order.
 */
package app.billing3

import network.ApiService as BillingApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

class BillingApiRepository(
    private val apiService: BillingApiService
) {
    /**
     * Arguments are passed by position, so their order must match the service declaration; this is
     * the one method that puts subscriberNumber before token.
     */
    suspend fun getActiveComplementaryServices(subscriberNumber: String, serviceCode: String, token: String, channel: String): Any? {
        var result: Any? = null
        // withContext returns only after its block finishes, so result is already assigned when it
        // is returned; an exception from await propagates out of withContext to the caller
        // instead.
        withContext(Dispatchers.IO) {
            // await suspends until the response arrives and throws HttpException for a non-2xx
            // status, so only bodies of successful responses reach result.
            result = apiService.getActiveComplementaryServices(
                subscriberNumber,
                serviceCode,
                token,
                channel
            ).await()
        }
        return result
    }

    suspend fun getPlanCategories(token: String, channel: String, subscriberNumber: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = apiService.getPlanCategories(
                token,
                channel,
                subscriberNumber
            ).await()
        }
        return result
    }

    /**
     * This issues getPromoBundles with only the token and subscriber number.
     */
    suspend fun getPromoBundles(token: String, subscriberNumber: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = apiService.getPromoBundles(
                token,
                subscriberNumber
            ).await()
        }
        return result
    }

    suspend fun getBundleOfferDetail(token: String, channel: String, subscriberNumber: String, categoryCode: String, categoryName: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = apiService.getBundleOfferDetail(
                token,
                channel,
                subscriberNumber,
                categoryCode,
                categoryName
            ).await()
        }
        return result
    }

    /**
     * This issues getDetailedBalance, so balance detail comes from this method, not
     * getPromoBundles above.
     */
    suspend fun getDetailedBalance(token: String, channel: String, subscriberNumber: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = apiService.getDetailedBalance(
                token,
                channel,
                subscriberNumber
            ).await()
        }
        return result
    }
}
