package app.billing3

import app.network2.CachedRetrofitProvider
import app.network2.RetrofitProvider
import cl.wom.transformacion.model.EncryptUrlRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

class ServicesApiClient(private val retrofitBuilder: RetrofitProvider) {

    /**
     * Most fetch methods go through CachedRetrofitProvider, not the injected retrofitBuilder, so a
     * different constructor argument changes only fetchOnIo and encryptUrl.
     */
    private val config = CachedRetrofitProvider
    /**
     * These one-line calls run on the caller's dispatcher; only fetchOnIo and encryptUrl switch to
     * IO themselves.
     */
    suspend fun fetchAccount(value: String) = config.createService("https://services.carrier.example/").getSubscriberAccount(value).await()
    suspend fun fetchBalance(value: String) = config.createService("https://services.carrier.example/").getCustomerInformation(value).await()
    suspend fun fetchProducts(value: String) = config.createService("https://services.carrier.example/").getDetailedBalance(value).await()
    /**
     * The Int goes between the two strings, matching the argument order of getInvoiceHistory.
     */
    suspend fun fetchOrder(first: String, number: Int, second: String): Any {
        return config.createService("https://services.carrier.example/").getInvoiceHistory(first, number, second).await()
    }

    suspend fun fetchInvoice(value: String) = config.createService("https://services.carrier.example/").getRenewalAvailability(value).await()
    suspend fun fetchSubscription(value: String) = config.createService("https://services.carrier.example/").getSubscriberClient(value).await()
    suspend fun fetchOnIo(first: String, second: String, third: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = retrofitBuilder.createService("URL_BASE_WOMV_API")
                .getClientInformation(first, second, third).await()
        }
        return result
    }

    suspend fun fetchDetail(first: String, second: String) = config.createService("https://services.carrier.example/").getHomeCyneRix(first, second).await()
    suspend fun fetchByKey(value: String) = config.createService("https://services.carrier.example/").getTransaccionFromBaseUrl(value)
    /**
     * The request object and value are passed unchanged to encryptPaymentUrl through the injected
     * provider.
     */
    suspend fun encryptUrl(request: EncryptUrlRequest, value: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = retrofitBuilder.createService("URL_ENCRIPTACION_DEVETEL_PRD_API")
                .encryptPaymentUrl(request, value).await()
        }
        return result
    }
}
