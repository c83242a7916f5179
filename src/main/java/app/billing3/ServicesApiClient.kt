/*
 * Exposes subscriber, balance, invoice and payment calls on the carrier services API as suspend
 * functions. Most build their service from CachedRetrofitProvider with a fixed base URL and await
 * the call directly. getClientInformation and encryptUrl instead use the injected provider with a
 * named string constant, run on Dispatchers.IO and store the body in a local before returning it.
 * The class holds no mutable state, so calls may run in any order.
 */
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
     * different constructor argument changes only getClientInformation and encryptUrl.
     */
    private val config = CachedRetrofitProvider
    /**
     * These one-line calls run on the caller's dispatcher; only getClientInformation and encryptUrl switch to
     * IO themselves.
     */
    suspend fun getSubscriberAccount(token: String) = config.createService("https://services.carrier.example/").getSubscriberAccount(token).await()
    suspend fun getCustomerInformation(token: String) = config.createService("https://services.carrier.example/").getCustomerInformation(token).await()
    suspend fun getDetailedBalance(token: String) = config.createService("https://services.carrier.example/").getDetailedBalance(token).await()
    /**
     * Unlike the Any? of the IO-switching methods, the result here is typed as non-null Any;
     * invoiceCount and accountCode are forwarded unchanged.
     */
    suspend fun getInvoiceHistory(token: String, invoiceCount: Int, accountCode: String): Any {
        return config.createService("https://services.carrier.example/").getInvoiceHistory(token, invoiceCount, accountCode).await()
    }

    suspend fun getRenewalAvailability(token: String) = config.createService("https://services.carrier.example/").getRenewalAvailability(token).await()
    suspend fun getSubscriberClient(token: String) = config.createService("https://services.carrier.example/").getSubscriberClient(token).await()
    suspend fun getClientInformation(token: String, channel: String, subscriberNumber: String): Any? {
        var result: Any? = null
        // withContext completes before the return, so result holds the awaited body; a failed call
        // throws out of withContext rather than returning null.
        withContext(Dispatchers.IO) {
            result = retrofitBuilder.createService("URL_BASE_WOMV_API")
                .getClientInformation(token, channel, subscriberNumber).await()
        }
        return result
    }

    suspend fun getHomeCyneRix(token: String, channelCode: String) = config.createService("https://services.carrier.example/").getHomeCyneRix(token, channelCode).await()
    /**
     * This one does not call await, so it returns whatever getTransaccionFromBaseUrl itself
     * returns for value.
     */
    suspend fun fetchByKey(value: String) = config.createService("https://services.carrier.example/").getTransaccionFromBaseUrl(value)
    /**
     * The request object and token are passed unchanged to encryptPaymentUrl through the injected
     * provider.
     */
    suspend fun encryptUrl(request: EncryptUrlRequest, token: String): Any? {
        var result: Any? = null
        // The provider is asked for a service under a different string constant than
        // getClientInformation uses, so the two calls may reach different hosts.
        withContext(Dispatchers.IO) {
            result = retrofitBuilder.createService("URL_ENCRIPTACION_DEVETEL_PRD_API")
                .encryptPaymentUrl(request, token).await()
        }
        return result
    }
}
