/*
 * Wraps the Retrofit endpoints of WomDigitalApi as suspend functions that return the decoded
 * response body. Each method builds a service for a fixed base URL, creates one Call and suspends
 * on retrofit2's await() until the body arrives. await() rethrows HTTP error statuses and
 * transport failures to the caller, and nothing is caught here. Some methods first switch to
 * Dispatchers.IO, while the rest run in the caller's context. No state is shared between calls
 * except the provider objects.
 */
package app.api2

import cl.wom.multiproducto.data.remote.model.login.request.LogOutRequest
import cl.wom.multiproducto.data.remote.model.login.request.RequestNetflixHiring
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ValidateDebtPortalRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.multiproducto.data.remote.model.login.request.RequestAmazonHiring
import cl.wom.transformacion.helpers.AppLogger
import com.google.gson.Gson
import app.network2.CachedRetrofitProvider
import app.network2.RetrofitProvider
import service.WomDigitalApi
import api.verification.ModifyContactRequest
import api.verification.SendOtpEmailRequest

/**
 * Being open, subclasses can override these methods, and the constructor's provider is used by
 * getSubscriberSegment alone.
 */
open class AuthApi(private val retrofitBuilder: RetrofitProvider) {
    /**
     * This is the shared object, not the injected provider; only getSubscriberSegment goes through
     * retrofitBuilder.
     */
    private val services: CachedRetrofitProvider = CachedRetrofitProvider

    /**
     * A null payload fails the `!!` with a NullPointerException before any request is built or
     * sent.
     */
    suspend fun initOtpLogin(payload: Any?, apiKey: String): Any? {
        // The lambda assigns this local, and it is read only after withContext has returned, so
        // the result of the IO-dispatcher call reaches the caller.
        var response: Any? = null
        withContext(Dispatchers.IO) {
            // The base URL keeps its trailing slash, which Retrofit requires when a base URL has a
            // path segment such as /prod/.
            response = services.createService("https://api-digital.carrier.example/prod/")
                .initOtpLogin(payload!!, apiKey).await()
        }
        return response
    }

    /**
     * This follows the same pattern as initOtpLogin: a null payload throws, and otherwise the
     * awaited body is returned as Any?.
     */
    suspend fun loginOtp(payload: Any?, apiKey: String): Any? {
        var response: Any? = null
        withContext(Dispatchers.IO) {
            response = services.createService("https://api-digital.carrier.example/prod/")
                .loginOtp(payload!!, apiKey).await()
        }
        return response
    }

    /**
     * This uses the same pattern and host as loginOtp and differs only in the endpoint it calls.
     */
    suspend fun refreshLogin(payload: Any?, apiKey: String): Any? {
        var response: Any? = null
        withContext(Dispatchers.IO) {
            response = services.createService("https://api-digital.carrier.example/prod/")
                .refreshLogin(payload!!, apiKey).await()
        }
        return response
    }

    // The logout call may come back without a body.
    suspend fun logOut(request: LogOutRequest, apiKey: String): Any? {
        var response: Any? = null
        withContext(Dispatchers.IO) {
            // The Call's nullable body type makes await() yield null for an empty body instead of
            // throwing; error statuses still throw.
            response = services.createService("https://api-digital.carrier.example/prod/")
                .logout(request, apiKey).await()
        }
        return response
    }

    /**
     * This calls the same endpoint as validateDebt below, but against the
     * api-digital.carrier.example host with no /prod/ path.
     */
    suspend fun validateDebtPortal(token: String, request: ValidateDebtPortalRequest): Any? {
        var response: Any? = null
        withContext(Dispatchers.IO) {
            response = services.createService("https://api-digital.carrier.example/")
                .validateDebtPortal(token, request).await()
        }
        return response
    }

    /**
     * This is the same purchaseNetflix endpoint that postPurchaseNetflix uses, but on
     * services.carrier.example and typed as Any?.
     */
    suspend fun submitNetflixHiring(token: String, request: RequestNetflixHiring): Any? {
        var response: Any? = null
        withContext(Dispatchers.IO) {
            response = services.createService("https://services.carrier.example/")
                .purchaseNetflix(token, request).await()
        }
        return response
    }

    /**
     * The type of the awaited body is inferred from validateDebtPortal's declared return type,
     * instead of being widened to Any? as in validateDebtPortal above.
     */
    suspend fun validateDebt(token: String,  payload: ValidateDebtPortalRequest) = withContext(
        Dispatchers.IO) {
        val service: WomDigitalApi = services.createService("https://api-digital.example/")
        service.validateDebtPortal(token, payload).await()
    }

    suspend fun getTokenAuthBFF(requestAuthBff: AuthBffRequest) =
        withContext(Dispatchers.IO) {
            val service: WomDigitalApi = services.createService("https://api-digital.example/")
            // Creating the Call does not execute it, so its request URL can be read for the log
            // before await() sends it.
            val call = service.loginBff(requestAuthBff)
            // The URL is logged before the request runs, so it is logged even when await() then
            // throws.
            AppLogger.e(
                "AppMobile",
                "response getTokenAuthBFF: " + call.request().url
            )
            return@withContext call.await()
        }

    /**
     * Without withContext this runs on the caller's dispatcher, and await() suspends rather than
     * blocking because Retrofit enqueues the call.
     */
    suspend fun getTokenDigitalApi(requestAuthBff: AuthBffRequest) =
        services.createService("https://api-digital.example/").loginLoginManager(requestAuthBff).await()

    /**
     * The let block returns the value of its last expression, call.await().
     */
    suspend fun postAuthBffLoginMobile(requestAuthBff: AuthBffRequest) =
        services.createService("https://services.example/").loginMobile(requestAuthBff).let { call ->
            // the serialized request is not used
            Gson().toJson(requestAuthBff)
            call.await()
        }

    suspend fun getSubscriberSegment(
        subscriberNumber: String,
        token: String,
        channel: String
    ) = withContext(Dispatchers.IO) {
        val call = retrofitBuilder.createService("URL_BASE_WOMV_API").getSubscriberSegment(
            subscriberNumber,
            token,
            channel
        )
        // The URL is logged only after a successful await(), because a failing call throws before
        // the log line is reached.
        val response = call.await()
        AppLogger.e("lala", "postRefreshLogin: "+call.request().url)
        return@withContext response
    }

    /**
     * The token goes first, as in the endpoint's parameter order, followed by the request body.
     */
    suspend fun sendOtpEmail(
        token: String,
        body: SendOtpEmailRequest
    ) = services.createService("https://services.example/").sendOtpEmail(
        token,
        body
    ).await()

    /**
     * The contact update is sent to the services host, the same host that getFenvoZaContact reads
     * the contact from.
     */
    suspend fun modifyContact(
        token: String,
        requestModifyContactData: ModifyContactRequest
    ) = services.createService("https://services.example/").modifyFenvoZaContact(
        token,
        requestModifyContactData
    ).await()

    suspend fun getCyneRixStore(token: String, channelCode: String) =
        services.createService("https://services.example/").getStoreCyneRix(token, channelCode).await()

    suspend fun getFenvoZaContact(token: String) =
        services.createService("https://services.example/").getFenvoZaContact(token).await()

    /**
     * Delete and edit use the services host, while addBankCardToken below uses the api-digital
     * host.
     */
    suspend fun deleteBankCardToken(
        token: String, accessToken: String) =
        services.createService("https://services.example/").deleteBankCardToken(token, accessToken).await()

    suspend fun editBankCardToken(
        token: String,
        accessToken: String
    ) = services.createService("https://services.example/").editBankCardToken(token, accessToken).await()

    suspend fun addBankCardToken(
        token: String,
        accessToken: String
    ) = services.createService("https://api-digital.example/").addBankCardToken(token, accessToken).await()

    /**
     * start, end and alertOffset pass through unchanged and are not checked here.
     */
    suspend fun getDatosConsumption(
        token: String,
        start: String,
        end: String,
        alertOffset: Int
    ) = services.createService("https://api-digital.example/").getDatosConsumption(token,
        start,
        end,
        alertOffset).await()

    /**
     * The token, access token and alertOffset pass through in the same order they are received.
     */
    suspend fun getConsumptionList(
        token: String,
        accessToken: String,
        alertOffset: Int
    ) = services.createService("https://api-digital.example/").getConsumptionList(token,
        accessToken,
        alertOffset).await()

    /**
     * The parameters are received as (requestData, token), but purchaseAssurance is called with
     * the token first.
     */
    suspend fun postAssuranceRN(
        requestData: Any,
        token: String
    ) = withContext(Dispatchers.IO) {
        val service: WomDigitalApi = services.createService("https://services.example/")
        service.purchaseAssurance(
            token,
            requestData
        ).await()
    }

    /**
     * The order is swapped here too: accessToken is passed before requestData.
     */
    suspend fun getAssurance(requestData: Any, accessToken: String) =
        withContext(Dispatchers.IO) {
        val service: WomDigitalApi = services.createService("https://services.example/")
        service.getAssurance(accessToken, requestData).await()
    }

    /**
     * This mirrors getAssurance, with accessToken first and a body of any type.
     */
    suspend fun getPackByNumber(requestData: Any, accessToken: String) =
        withContext(Dispatchers.IO) {
            val service: WomDigitalApi = services.createService("https://services.example/")
            service.getPackByNumber(accessToken, requestData).await()
        }

    /**
     * The request runs on Dispatchers.IO, and the result type is inferred from purchaseAmazon's
     * declared body type.
     */
    suspend fun postAmazonContratacion(
        accessToken: String,
        requestData: RequestAmazonHiring
    ) = withContext(Dispatchers.IO) {
            val service: WomDigitalApi = services.createService("https://services.example/")
            // purchaseAmazon's body type is not nullable, so an empty body throws here, while
            // postPurchaseNetflix below returns null in the same case.
            service.purchaseAmazon(accessToken, requestData)
                .await()
    }

    /**
     * The request runs on Dispatchers.IO and uses the services.example host.
     */
    suspend fun postPurchaseNetflix(
        accessToken: String,
        requestData: RequestNetflixHiring
    ) = withContext(Dispatchers.IO) {
            val service: WomDigitalApi = services.createService("https://services.example/")
            service.purchaseNetflix(accessToken, requestData)
                .await()
    }

    /** The line's featured bags (the store carousel), by the line's token and channel. */
    suspend fun getPurchasableBundles(token: String, channelCode: String) =
        services.createService("https://services.example/").getPurchasableBundles(token, channelCode).await()

    /** The cross-selling campaigns the customer of the BFF token can take, for the channel. */
    suspend fun getCrossSellingCampaign(token: String, channelCode: String) =
        services.createService("https://services.example/").getAvailableCrossSellingCampaign(token, channelCode).await()

    /** The device catalogue for a product type (the renewal profile, 1 or 2), by token and channel. */
    suspend fun getDevicesCatalog(token: String, channelCode: String, productType: Int) =
        services.createService("https://services.example/").getDevicesCatalog(token, channelCode, productType).await()

    /** One device of the catalogue by its sku, for a product type (the renewal profile). */
    suspend fun getDeviceDetail(token: String, channelCode: String, sku: String, productType: Int) =
        services.createService("https://services.example/").getDeviceDetail(token, channelCode, sku, productType).await()

    /** The carrier-billing services on offer to the line, by token and channel. */
    suspend fun getMarketplaceFenvoZaOffers(token: String, channelCode: String) =
        services.createService("https://services.example/").getMarketplaceFenvoZaOffers(token, channelCode).await()
}
