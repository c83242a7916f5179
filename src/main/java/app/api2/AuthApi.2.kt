package app.api2

import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.multiproducto.data.remote.model.login.request.LogOutRequest
import cl.wom.multiproducto.data.remote.model.login.request.RequestAmazonHiring
import cl.wom.multiproducto.data.remote.model.login.request.RequestNetflixHiring
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ValidateDebtPortalRequest
import cl.wom.transformacion.helpers.AppLogger
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.CachedRetrofitProvider
import app.network2.RetrofitProvider
import retrofit2.await
import retrofit2.awaitNullable
import service.WomDigitalApi
import api.verification.ModifyContactRequest
import api.verification.SendOtpEmailRequest

/**
 * Each method builds its service from the shared CachedRetrofitProvider with a fixed base URL and
 * suspends on Retrofit's await extensions, so a non-2xx response reaches the caller as a thrown
 * HttpException rather than a return value.
 */
open class AuthApi(private val retrofitBuilder: RetrofitProvider) {
    /**
     * This is the shared object, not the injected provider; only postRefreshLogin goes through
     * retrofitBuilder.
     */
    private val services: CachedRetrofitProvider = CachedRetrofitProvider

    suspend fun validateDebt(token: String,  payload: ValidateDebtPortalRequest) = withContext(
        Dispatchers.IO) {
        val service: WomDigitalApi = services.createService("https://api-digital.example/")
        service.validateDebt(token, payload).await()
    }

    suspend fun logOut(payload: LogOutRequest, token: String) = withContext(Dispatchers.IO) {
        val service: WomDigitalApi = services.createService("https://api-digital.example/")
        // awaitNullable lets an empty success body come back as null, where await would throw.
        service.logOut(payload, token).awaitNullable()
    }

    suspend fun getTokenAuthBFF(requestAuthBff: AuthBffRequest) =
        withContext(Dispatchers.IO) {
            val service: WomDigitalApi = services.createService("https://api-digital.example/")
            val call = service.loginBff(requestAuthBff)
            // call.request() only reads the prepared request, so the URL is logged before anything
            // is sent, even when the call later fails.
            AppLogger.e(
                "AppMobile",
                "response getTokenAuthBFF: " + call.request().url()
            )
            return@withContext call.await()
        }

    /**
     * There is no withContext here because await enqueues the call and suspends, so only service
     * creation runs on the caller's dispatcher.
     */
    suspend fun getTokenDigitalApi(requestAuthBff: AuthBffRequest) =
        services.createService("https://api-digital.example/").loginDigitalApi(requestAuthBff).await()

    suspend fun postAuthBffLoginMobile(requestAuthBff: AuthBffRequest) =
        services.createService("https://services.example/").loginMobile(requestAuthBff).let { call ->
            // the serialized request is not used
            Gson().toJson(requestAuthBff)
            call.await()
        }

    suspend fun postRefreshLogin(
        URL_BASE_WOMD_API: String,
        env: String,
        token: String
    ) = withContext(Dispatchers.IO) {
        val call = retrofitBuilder.createService("URL_BASE_WOMV_API").getSubscriberSegment(
            URL_BASE_WOMD_API,
            env,
            token
        )
        // Awaiting before logging means the log line below only runs for a successful response.
        val response = call.await()
        AppLogger.e("lala", "postRefreshLogin: "+call.request().url())
        return@withContext response
    }

    suspend fun sendOtpEmail(
        URL_BASE_WOMV_API: String,
        body: SendOtpEmailRequest
    ) = services.createService("https://services.example/").sendOtpEmail(
        URL_BASE_WOMV_API,
        body
    ).await()

    suspend fun modifyContact(
        url: String,
        requestModifyContactData: ModifyContactRequest
    ) = services.createService("https://services.example/").modifyFenvoZaContact(
        url,
        requestModifyContactData
    ).await()

    suspend fun getCyneRixStore(url: String, app: String) =
        services.createService("https://services.example/").getStoreCyneRix(url, app).await()

    suspend fun paramBillingAdvice(url: String) =
        services.createService("https://services.example/").getFenvoZaContact(url).await()

    suspend fun deleteBankCardToken(
        url: String, accessToken: String) =
        services.createService("https://services.example/").deleteBankCardToken(url, accessToken).awaitNullable()

    suspend fun editBankCardToken(
        url: String,
        accessToken: String
    ) = services.createService("https://services.example/").editBankCardToken(url, accessToken).awaitNullable()

    suspend fun addBankCardToken(
        url: String,
        accessToken: String
    ) = services.createService("https://api-digital.example/").addBankCardToken(url, accessToken).awaitNullable()

    suspend fun getDatosConsumption(
        url: String,
        start: String,
        end: String,
        alertOffset: Int
    ) = services.createService("https://api-digital.example/").getDatosConsumption(url,
        start,
        end,
        alertOffset).awaitNullable()

    suspend fun getConsumptionList(
        url: String,
        accessToken: String,
        alertOffset: Int
    ) = services.createService("https://api-digital.example/").getConsumptionList(url,
        accessToken,
        alertOffset).awaitNullable()

    /**
     * requestData is typed Any, so the serialized body takes its shape from whatever runtime type
     * the caller passes.
     */
    suspend fun postAssuranceRN(
        requestData: Any,
        urlAssurance: String
    ) = withContext(Dispatchers.IO) {
        val service: WomDigitalApi = services.createService("https://services.example/")
        service.purchaseAssurance(
            urlAssurance,
            requestData
        ).awaitNullable()
    }

    suspend fun getAssurance(requestData: Any, accessToken: String) =
        withContext(Dispatchers.IO) {
        val service: WomDigitalApi = services.createService("https://services.example/")
        service.getAssurance(accessToken, requestData).awaitNullable()
    }

    suspend fun getPackByNumber(requestData: Any, accessToken: String) =
        withContext(Dispatchers.IO) {
            val service: WomDigitalApi = services.createService("https://services.example/")
            service.getPackByNumber(accessToken, requestData).awaitNullable()
        }

    suspend fun postAmazonContratacion(
        accessToken: String,
        requestData: RequestAmazonHiring
    ) = withContext(Dispatchers.IO) {
            val service: WomDigitalApi = services.createService("https://services.example/")
            // This uses await rather than awaitNullable, so an empty body throws here, while
            // postPurchaseNetflix below returns null in the same case.
            service.purchaseAmazon(accessToken, requestData)
                .await()
    }

    suspend fun postPurchaseNetflix(
        accessToken: String,
        requestData: RequestNetflixHiring
    ) = withContext(Dispatchers.IO) {
            val service: WomDigitalApi = services.createService("https://services.example/")
            service.purchaseNetflix(accessToken, requestData)
                .awaitNullable()
    }
}
