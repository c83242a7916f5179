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

    suspend fun getCustomerProfile(token: String) =
        withContext(Dispatchers.IO) { api.getSubscriberDetailedBalance(token).await() }

    suspend fun getPaymentHistory(token: String, page: Int, accountCode: String) =
        withContext(Dispatchers.IO) { api.getInvoiceHistory(token, page, accountCode).await() }

    suspend fun getCustomerCharges(token: String, channel: String) =
        withContext(Dispatchers.IO) { api.getHomeCyneRix(token, channel).await() }

    suspend fun getCustomerAccount(token: String) =
        withContext(Dispatchers.IO) { api.getRenewalAvailability(token).await() }

    suspend fun getCustomerContracts(token: String) =
        withContext(Dispatchers.IO) { api.getSubscriberClient(token).await() }

    suspend fun getCustomerStatus(token: String) =
        withContext(Dispatchers.IO) { api.getSubscriberAccount(token).await() }

    suspend fun getCustomerInvoices(token: String) =
        withContext(Dispatchers.IO) { api.getCustomerInformation(token).await() }

    /** The payment-portal URL encryption takes no session token. */
    suspend fun encryptUrl(request: EncryptUrlRequest) =
        withContext(Dispatchers.IO) { api.encryptPaymentUrl(request, "").await() }

    suspend fun loadClientDetails(context: Context, token: String, channel: String, phoneNumber: String, forceUpdate: Boolean) =
        withContext(Dispatchers.IO) { api.getClientInformation(token, channel, phoneNumber).await() }
}
