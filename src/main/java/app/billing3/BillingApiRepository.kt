package app.billing3

import network.ApiService as BillingApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/**
 * Each call below switches to the IO dispatcher and returns the parsed body. A non-2xx response
 * makes await() throw HttpException rather than return null.
 */
class BillingApiRepository(
    private val apiService: BillingApiService
) {
    /**
     * This issues getActiveComplementaryServices, passing the four arguments through in the same
     * order.
     */
    suspend fun getSubscriberAccount(urlParseadaString: String, id: String, subId: String, msisdn: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = apiService.getActiveComplementaryServices(
                urlParseadaString,
                id,
                subId,
                msisdn
            ).await()
        }
        return result
    }

    /**
     * This issues getPlanCategories.
     */
    suspend fun getCustomerInformation(urlParseadaString: String, id: String, subId: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = apiService.getPlanCategories(
                urlParseadaString,
                id,
                subId
            ).await()
        }
        return result
    }

    /**
     * This issues getPromoBundles with only the URL and id.
     */
    suspend fun getDetailedBalance(urlParseadaString: String, id: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = apiService.getPromoBundles(
                urlParseadaString,
                id
            ).await()
        }
        return result
    }

    suspend fun getInvoiceHistory(urlParseadaString: String, id: String, subId: String, code: String, analysisID: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = apiService.getBundleOfferDetail(
                urlParseadaString,
                id,
                subId,
                code,
                analysisID
            ).await()
        }
        return result
    }

    /**
     * This issues getDetailedBalance, so balance detail comes from this method, not
     * getDetailedBalance above.
     */
    suspend fun getRenewalAvailability(urlParseadaString: String, id: String, subId: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = apiService.getDetailedBalance(
                urlParseadaString,
                id,
                subId
            ).await()
        }
        return result
    }
}
