package app.billing3

import network.ApiService as WomApiService
import app.network2.CachedRetrofitProvider
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoByRutRequest
import cl.wom.transformacion.appwommobile.micuenta.historialpagos.model.RequestHistorialDePago
import cl.wom.transformacion.data.remote.model.boleta.InvoiceDetailRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/**
 * Each call passes its keys through unchanged. Retrofit's await() throws on non-2xx responses and
 * on network failure, so errors reach callers as exceptions.
 */
open class BillingRemoteDataSource(
    private val apiClient: WomApiService,
) {
    /**
     * This call and the next stay on the caller's dispatcher. await() suspends instead of
     * blocking.
     */
    suspend fun fetchInvoicesByRut(
        ivclkey: String,
        ivtokey: String,
        ipcanal: String,
    ) = apiClient.getSubscriberAccounts(ivclkey, ivtokey, ipcanal).await()

    suspend fun fetchBillingHistory(
        ivclkey: String,
        ivtokey: String,
        ipcanal: String,
    ) = apiClient.getNewsByMsisdn(ivclkey, ivtokey, ipcanal).await()

    /**
     * withContext(Dispatchers.IO) runs the request off the caller's dispatcher and returns its
     * result unchanged.
     */
    suspend fun fetchInvoices(
        ivclkey: String,
        ivtokey: String,
        ipcanal: String,
    ) = withContext(Dispatchers.IO) {
        apiClient.getCostCenters(ivclkey, ivtokey, ipcanal).await()
    }

    suspend fun fetchInvoiceDetail(
        request: InvoiceDetailRequest,
        ivclkey: String,
        ivtokey: String,
    ) = withContext(Dispatchers.IO) {
        apiClient.getInvoiceDetails(request, ivclkey, ivtokey).await()
    }

    suspend fun fetchPaymentHistory(
        request: RequestHistorialDePago,
        ivclkey: String,
        ivtokey: String,
    ) = withContext(Dispatchers.IO) {
        apiClient.getPaymentHistory(request, ivclkey, ivtokey).await()
    }

    suspend fun fetchInvoiceHistory(
        request: ClienteFacturaHistoricoByRutRequest,
        ivclkey: String,
        ivtokey: String,
    ) = withContext(Dispatchers.IO) {
        apiClient.getInvoiceHistoryByRut(request, ivclkey, ivtokey).await()
    }

    private val dispatcher = CachedRetrofitProvider
}
