/*
 * Exposes remote backend calls as suspend functions over one injected API service. Each method
 * passes its arguments unchanged to the matching service call and suspends on Retrofit's await.
 * Callers therefore get the response body directly, and HTTP or network failures reach them as
 * exceptions. No state is shared between calls, so they can be made in any order.
 */
package app.billing3

import network.ApiService as WomApiService
import app.network2.CachedRetrofitProvider
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoByRutRequest
import cl.wom.transformacion.appwommobile.micuenta.historialpagos.model.RequestHistorialDePago
import cl.wom.transformacion.data.remote.model.boleta.InvoiceDetailRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

open class BillingRemoteDataSource(
    private val apiClient: WomApiService,
) {
    suspend fun getSubscriberAccounts(
        token: String,
        channel: String,
        rut: String,
    ) = apiClient.getSubscriberAccounts(token, channel, rut).await()

    suspend fun getNewsByMsisdn(
        token: String,
        msisdn: String,
        type: String,
    ) = apiClient.getNewsByMsisdn(token, msisdn, type).await()

    /**
     * Unlike the two methods above, this method and the three after it wrap the call in
     * withContext(Dispatchers.IO), so the await runs on the IO dispatcher whatever the caller's
     * context.
     */
    suspend fun getCostCenters(
        documentNumber: String,
        token: String,
        channel: String,
    ) = withContext(Dispatchers.IO) {
        apiClient.getCostCenters(documentNumber, token, channel).await()
    }

    suspend fun fetchInvoiceDetail(
        request: InvoiceDetailRequest,
        token: String,
        channel: String,
    ) = withContext(Dispatchers.IO) {
        apiClient.getInvoiceDetails(request, token, channel).await()
    }

    suspend fun fetchPaymentHistory(
        request: RequestHistorialDePago,
        token: String,
        channel: String,
    ) = withContext(Dispatchers.IO) {
        apiClient.getPaymentHistory(request, token, channel).await()
    }

    suspend fun fetchInvoiceHistory(
        request: ClienteFacturaHistoricoByRutRequest,
        token: String,
        channel: String,
    ) = withContext(Dispatchers.IO) {
        apiClient.getInvoiceHistoryByRut(request, token, channel).await()
    }

    private val retrofitProvider = CachedRetrofitProvider
}
