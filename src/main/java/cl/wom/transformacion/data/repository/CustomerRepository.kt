package cl.wom.transformacion.data.repository

import android.content.Context
import app.billing3.WomApiClient
import cl.wom.transformacion.model.EncryptUrlRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/**
 * The customer's home data from the BFF (BackendApi): balance, invoices, accounts, renewal and the
 * home news, each with the session's bearer token. A non-2xx status reaches the caller as an
 * HttpException.
 */
class CustomerRepository(private val client: WomApiClient) {

    private val api get() = client.service

    suspend fun getCustomerBalance(token: String) = api.getBalanceDetail(token)

    suspend fun getSubscriberDetailedBalance(token: String) =
        withContext(Dispatchers.IO) { api.getSubscriberDetailedBalance(token).await() }

    suspend fun getInvoiceHistory(token: String, invoiceCount: Int, accountCode: String) =
        withContext(Dispatchers.IO) { api.getInvoiceHistory(token, invoiceCount, accountCode).await() }

    suspend fun getHomeCyneRix(token: String, channel: String) =
        withContext(Dispatchers.IO) { api.getHomeCyneRix(token, channel).await() }

    suspend fun getRenewalAvailability(token: String) =
        withContext(Dispatchers.IO) { api.getRenewalAvailability(token).await() }

    suspend fun getSubscriberClient(token: String) =
        withContext(Dispatchers.IO) { api.getSubscriberClient(token).await() }

    suspend fun getSubscriberAccount(token: String) =
        withContext(Dispatchers.IO) { api.getSubscriberAccount(token).await() }

    suspend fun getCustomerInformation(token: String) =
        withContext(Dispatchers.IO) { api.getCustomerInformation(token).await() }

    /** The payment-portal URL encryption takes no session token. */
    suspend fun encryptUrl(request: EncryptUrlRequest) =
        withContext(Dispatchers.IO) { api.encryptPaymentUrl(request, "").await() }

    suspend fun loadClientDetails(context: Context, token: String, channel: String, phoneNumber: String, forceUpdate: Boolean) =
        withContext(Dispatchers.IO) { api.getClientInformation(token, channel, phoneNumber).await() }
}
