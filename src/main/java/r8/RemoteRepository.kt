/*
 * Wraps backend HTTP calls as suspend functions so callers get decoded responses instead of
 * Retrofit calls. Each method builds a call in one of two ways: from the injected apiService, or
 * from a service that clientFactory.createService produces for the base URL written in that
 * method. Most methods then suspend on retrofit2's await, which returns the body for a 2xx
 * response and throws HttpException otherwise. Several methods run their call inside
 * withContext(Dispatchers.IO) and return Any?, and many log the call's request URL through
 * AppLogger. The class keeps no mutable state, so the methods can be called in any order and
 * concurrently.
 */
package r8

import cl.wom.helpsection.data.remote.ApnRequest
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageSubscriptionRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi.SendSMSVDIRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.ChangePlanRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.VerificarCodigoRequest
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.IdentityInitRequest
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.LoginIdentityResponse
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.RegisterIdentityRequest
import cl.wom.transformacion.appwommobile.vdi.model.json.claim.FormClaimRequest
import cl.wom.transformacion.data.remote.model.compras.ShoppingHistoryRequest
import cl.wom.transformacion.data.remote.model.credit.CreditRequestBody
import cl.wom.transformacion.data.remote.model.recargacontrafactura.RechargeInvoiceRequest
import cl.wom.transformacion.data.remote.model.seguros.CreditCheckRequest
import cl.wom.transformacion.data.remote.model.seguros.InfoInsuranceRequest
import cl.wom.transformacion.data.remote.model.seguros.OfferingInsuranceRequest
import cl.wom.transformacion.data.remote.model.seguros.ProcessAcceptaRequest
import cl.wom.transformacion.data.remote.model.seguros.request.GeneratePdfandOrderRequest
import cl.wom.transformacion.data.remote.model.subscription.UnsubscribeRequest
import cl.wom.transformacion.data.remote.model.tracking.TrackingRequest
import cl.wom.transformacion.data.remote.model.womchekota.request.OtaUpdateRequest
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.model.boleta.ClaimRequest
import cl.wom.transformacion.model.migracion.ConvertiaCallRequest
import cl.wom.transformacion.model.migracion.ConvertiaRequest
import cl.wom.transformacion.model.migracion.MigracionOnlineRequest
import cl.wom.transformacion.model.migracion.MigrationRutRequest
import cl.wom.transformacion.model.record.RecordsRequest
import cl.wom.transformacion.model.vdi.InitVDIRequest
import lockedcustomer.AttachmentData
import fenvoza.FormRequest
import network.ApiService
import app.network2.CachedRetrofitProvider

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException
import retrofit2.await

/**
 * apiService is supplied by the caller and fixed for this instance's lifetime, while the calls
 * made through clientFactory get a service for each request from the base URL written in the
 * method.
 */
class RemoteRepository(private val apiService: ApiService) {

    /**
     * Holds a reference to the CachedRetrofitProvider object itself; every createService call
     * passes the base URL that the method needs.
     */
    private val clientFactory = CachedRetrofitProvider

    /**
     * await enqueues the call and suspends until it finishes; a coroutine cancellation also
     * cancels the HTTP call.
     */
    suspend fun getDevicesByMsisdn(token: String, msisdn: String) = apiService.getDevicesByMsisdn(token, msisdn).await()

    /**
     * The response comes back typed as Any?, so callers must cast it to the type that
     * getMobileSubscription is declared to return.
     */
    suspend fun getMobileSubscription(subscriber: String, credential: String, identifier: String): Any? {
        // Assigned inside the withContext block. withContext returns only after that block
        // completes, so the read at the return sees the awaited value, and an exception from await
        // propagates instead of returning null.
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = clientFactory
                .createService("https://backend.example/")
                .getMobileSubscription(subscriber, credential, identifier)
                .await()
        }
        return result
    }

    suspend fun getOtaStatus(token: String, msisdn: String)
        = apiService.getOtaStatus(token,msisdn).await()

    /**
     * The RecordsRequest is converted with toJsonObject before the call, so ApiService receives
     * that JSON form rather than the model.
     */
    suspend fun getDetailedTraffic(token: String, channel: String, request: RecordsRequest) =
        apiService.getDetailedTraffic(token, channel, request.toJsonObject()).await()

    suspend fun validateLockedCustomer(phoneNumber: String, token: String)
        = apiService.validateLockedCustomer(phoneNumber,token).await()

    suspend fun checkCredit(request: CreditCheckRequest, token: String)
        = apiService.checkCredit(request,token).await()

    /**
     * Delegates to updateOtaStatus, with the msisdn passed after the token.
     */
    suspend fun applyOtaUpdate(request: OtaUpdateRequest, token: String, msisdn: String) =
        apiService.updateOtaStatus(request, token, msisdn).await()

    /**
     * The also block runs on the unexecuted Call: request() exposes the URL that will be sent, so
     * the log line is written even if await later throws.
     */
    suspend fun getWarnings(token: String) =
        clientFactory
            .createService("https://identity-api.example/")
            .getNetworkIncidents(token)
            .also { AppLogger.e("nissues", "warningq: ${it.request().url} - $it") }
            .await()


    /**
     * No await here: the method hands back whatever apiService.fetchToken returns, so the caller
     * handles that value's type and any further execution.
     */
    suspend fun fetchToken(body: String)
        = apiService.fetchToken(body)

    suspend fun validateFenvoZaOrder(token: String, orderNumber: String, offerCode:String) =
        clientFactory
            .createService("https://backend.example/")
            .validateFenvoZaOrder(token,orderNumber,offerCode).await()

    /**
     * unsubscribe sends the UnsubscribeRequest to the unsubscribeSms endpoint.
     */
    suspend fun unsubscribe(token: String, request: UnsubscribeRequest) =
        apiService.unsubscribeSms(token, request).await()

    suspend fun offerInsurance(offeringInsuranceRequest: OfferingInsuranceRequest, token: String) =
        apiService.getInsuranceOffering(offeringInsuranceRequest, token).await()

    suspend fun getInsuranceInfo(infoInsuranceRequest: InfoInsuranceRequest, token: String) =
        apiService.getInsuranceInfo(infoInsuranceRequest, token).await()

    suspend fun generatePdfAndOrder(generatePdfandOrderRequest: GeneratePdfandOrderRequest, token: String) =
        apiService.generatePdfAndOrder(generatePdfandOrderRequest, token).await()

    suspend fun processAcceptaInsurance(processAcceptaRequest: ProcessAcceptaRequest, token: String) =
        apiService.processInsuranceAcceptance(processAcceptaRequest, token).await()

    /**
     * Logs the URL before awaiting, in the same also pattern as getWarnings.
     */
    suspend fun getDebtStatus(token: String)
        = clientFactory
            .createService("https://backend.example/")
            .getDebtStatus(token)
            .also { AppLogger.e("lala", "loadChangePlanOffers : ${it.request().url}") }
            .await()

    /**
     * The run block's last expression, call.await(), becomes the method's return value.
     */
    suspend fun requestOnlineMigration(request: MigracionOnlineRequest, token: String) = run {
        // Stays "no json" in the log line if Gson fails to serialize the request.
        var json = "no json"
        // The call is built before serialization so that its request URL can go into the log line.
        val call = apiService.submitOnlineMigration(request, token)
        var json2 = "no json"
        // Serialization errors are swallowed so that logging cannot stop the request from being
        // sent.
        try {
            json2 = Gson().toJson(request)
        } catch (e: Exception) {
        }
        try {
            json = Gson().toJson(request)
        } catch (e: Exception) {
        }
        // Logs the URL together with the request's toString and its Gson JSON before the network
        // call runs.
        AppLogger.e("lala", "requestOnlineMigration : ${call.request().url} - $request - $json2 - $json")
        call.await()
    }

    /**
     * Calls the same getMigrationOffers endpoint name as getMigrationOffers further down, but
     * through a clientFactory service on the backend base URL instead of apiService.
     */
    suspend fun loadMigrationOffers(token: String) =
        clientFactory
            .createService("https://backend.example/")
            .getMigrationOffers(token)
            .await()

    suspend fun loadServiceStatus(msisdn: String) =
        clientFactory
            .createService("https://backend.example/")
            .getServiceStatus(msisdn)
            .await()

    /**
     * registerCredit sends only the token; the log line shows the URL before await.
     */
    suspend fun registerCredit(token: String) =
        clientFactory
            .createService("https://backend.example/")
            .registerCredit(token)
            .also { AppLogger.e("lala", "registerCredit: ${it.request().url}") }
            .await()

    suspend fun requestCode(requestBody: SolicitarCodigoRequest, token: String) =
        apiService.requestActivationCode(requestBody, token).await()

    suspend fun verifyCode(requestBody: VerificarCodigoRequest, token: String) =
        apiService.verifyActivationCode(requestBody, token).await()

    suspend fun rechargeInvoice(rechargeInvoiceRequest: RechargeInvoiceRequest, token: String) =
        apiService.rechargeAgainstInvoice(rechargeInvoiceRequest, token).await()

    /**
     * Logs the full claim body with the URL before awaiting.
     */
    suspend fun submitFormClaim(token: String, body: FormClaimRequest) =
        clientFactory
            .createService("https://backend.example/")
            .submitFormClaim(token, body)
            .also { AppLogger.e("SelfServiceApp", "submitCallRequest: ${it.request().url} - $body") }
            .await()

    suspend fun getFenvoZaOffers(token: String) =
        clientFactory
            .createService("https://backend.example/")
            .getFenvoZaOffers(token)
            .await()

    /**
     * Same shape as getMobileSubscription: the call and await run on Dispatchers.IO, and the response comes
     * back as Any? for the caller to cast.
     */
    suspend fun getChangePlanData(token: String, plan: String, id: String, sub: String, k: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            // varc is kept in a variable so its request URL can be logged after await. Because of
            // that, this log line appears only when await succeeds, unlike the also-before-await
            // pattern.
            val varc = clientFactory
                .createService("https://backend.example/")
                .getChangePlanData(token)

            result = varc.await()
            // Runs after the response has arrived, still on Dispatchers.IO.
            AppLogger.e("lala", "getChangePlanData : ${varc.request().url} $token - " )
        }
        return result
    }

    /**
     * Despite its name, this targets apiService.getFenvoZaHistory with a FormRequest body. That
     * differs from getFenvoZaHistory below, which goes through clientFactory with an offer code.
     */
    suspend fun getBillingHistory(token: String, requestBody: FormRequest)
        = apiService.getFenvoZaHistory(token, requestBody).await()

    suspend fun submitCreditRequest(requestBody: CreditRequestBody, token: String)
        = apiService.authorizeCredit(requestBody, token).await()

    /**
     * rut and channel are passed straight through; for page-by-page results, use
     * getSubscriberAccountsPaged.
     */
    suspend fun getSubscriberAccounts(token: String, channel: String, rut: String) =
        apiService.getSubscriberAccounts(token, channel, rut).await()

    suspend fun validateMigrationRut(token: String, body: MigrationRutRequest) =
        apiService.validateMigrationRut(token, body).await()

    suspend fun submitConvertia(request: ConvertiaRequest, token: String) =
        apiService.submitConversion(request, token).await()

    suspend fun getBenefits(token: String, phone: String) =
        apiService.getBenefits(token, phone).await()

    suspend fun loadChangePlanOffers(token: String)
        = clientFactory
            .createService("https://backend.example/")
            .getChangePlanOffers(token)
            .also { AppLogger.e("lala", "loadChangePlanOffers : ${it.request().url} - $token") }
            .await()

    /**
     * Same Any?-on-IO shape as getChangePlanData: only t1 reaches the endpoint, and the URL is
     * logged after a successful await.
     */
    suspend fun getServiceInfo(t1: String, plan: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            val varc = clientFactory
                .createService("https://backend.example/")
                .getServiceInfo(t1)
            result = varc.await()
            AppLogger.e("lala", "getServiceInfo: ${varc.request().url} - $t1" )
        }
        return result
    }

    /**
     * Uses the gateway base URL with an explicit port 443. The log line prints the decoded result
     * after await, so nothing is logged when the call fails.
     */
    suspend fun getSubscriberSegment(subscriberNumber: String, token: String, channel: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            val varc = clientFactory
                .createService("https://gateway.example:443/")
                .getSubscriberSegment(subscriberNumber, token, channel)
            result = varc.await()
            AppLogger.e("lala", "postRefreshLogin: ${varc.request().url} - $result" )
        }
        return result
    }


    /**
     * body is typed Any, so whatever object is passed goes to the ApiService converter without a
     * compile-time type check.
     */
    suspend fun modifyComplementaryService(body: Any, token: String, channel: String) = apiService.modifyComplementaryService(body, token, channel).await()

    /**
     * Goes through apiService, whereas loadMigrationOffers reaches the same-named endpoint through
     * clientFactory on the backend base URL.
     */
    suspend fun getMigrationOffers(token: String)
        = apiService.getMigrationOffers(token).await()

    /**
     * The subscriber number and URL are logged before await, so they appear even for failed calls.
     */
    suspend fun getClientInformation(token: String, channel: String, subscriberNumber: String) = apiService.getClientInformationBySubscriber(token, channel, subscriberNumber)
        .also { AppLogger.e("lala", "getClientInformation : $subscriberNumber ${it.request().url}") }
        .await()

    suspend fun getClientInformationByRut(token: String, channel: String, rut: String) =
        apiService.getClientInformationByRut(token, channel, rut)
            .also { AppLogger.e("lala", "getClientInformationByRut : ${it.request().url}") }
            .await()

    /**
     * Sends ConvertiaCallRequest to registerMigration on the backend base URL and logs the request
     * before awaiting.
     */
    suspend fun submitConvertiaCall(token: String, request: ConvertiaCallRequest)
        = clientFactory
            .createService("https://backend.example/")
            .registerMigration(token, request)
            .also { AppLogger.e("lala", "submitConvertiaCallRequest: ${it.request().url} - $request") }
            .await()

    suspend fun trackOrder(token: String, request: TrackingRequest)
        = apiService.getTrackingInfo(token, request).await()

    /**
     * The parentheses only group the call expression; the result is awaited like everywhere else.
     */
    suspend fun fetchShoppingHistory(request: ShoppingHistoryRequest, token: String, channel: String) =
        (apiService.getShoppingHistory(request, token, channel)).await()

    suspend fun sendClaim(request: ClaimRequest, token: String, channel: String) =
        apiService.submitClaim(request, token, channel).await()

    /**
     * phone goes into apiService.getBenefits' second argument, the same slot as in getBenefits
     * above.
     */
    suspend fun fetchBenefits(token: String, phone: String, id: String, sub: String): Any? {
        // Starts null, and an exception from await propagates before the return instead of leaving
        // null.
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = apiService.getBenefits(token, phone).await()
            // Logs the decoded result after a successful await only.
            AppLogger.e("lala", "getCustomerContracts: $result - ")
        }
        return result
    }

    /**
     * Only t1 is forwarded to getMigrationInfo; the result is returned as Any? for the caller to
     * cast.
     */
    suspend fun fetchMigrationData(t1: String, plan: String, id: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = clientFactory
                .createService("https://backend.example/")
                .getMigrationInfo(t1)
                .await()
        }
        return result
    }

    suspend fun getFenvoZaDetail(token: String, offerCode: String)
        = clientFactory
            .createService("https://backend.example/")
            .getFenvoZaDetail(token, offerCode).await()

    /**
     * Sends the AttachmentData body with the token to insertLockedCustomer.
     */
    suspend fun insertLockedCustomer(body: AttachmentData, token: String) =
        apiService.insertLockedCustomer(body, token).await()

    /**
     * fetchStatus reads getSubscriptionSmsProfile on the backend base URL.
     */
    suspend fun fetchStatus(token: String)
        = clientFactory
            .createService("https://backend.example/")
            .getSubscriptionSmsProfile(token).await()

    suspend fun getFenvoZaHistory(token: String, offerCode: String)
        = clientFactory
            .createService("https://backend.example/")
            .getFenvoZaHistory(token, offerCode)
            .await()

    suspend fun manageSubscription(token: String, request:ManageSubscriptionRequest)
        = clientFactory
            .createService("https://backend.example/")
            .manageSubscription(token, request)
            .await()

    /**
     * pageNumber and recordCount travel as strings; for example "1" and "20" are forwarded
     * unchanged in that order after rut.
     */
    suspend fun getSubscriberAccountsPaged(token: String, channel: String, rut:String, pageNumber: String, recordCount:String)
        = apiService.getSubscriberAccountsPaged(token, channel, rut, pageNumber, recordCount).await()

    /**
     * Logs the URL and the ChangePlanRequest before awaiting changePlan.
     */
    suspend fun requestChangePlan(token: String, request: ChangePlanRequest)
        = clientFactory
            .createService("https://backend.example/")
            .changePlan(token, request)
            .also { AppLogger.e("lala", "changePlan: ${it.request().url} - $request") }
            .await()

    /**
     * sendSmsVdi takes the body before the token, the reverse of this method's parameter
     * order. Keep the swap if either signature changes.
     */
    suspend fun sendSmsVdi(token: String, body: SendSMSVDIRequest)
        = clientFactory
            .createService("https://backend.example/")
            .sendSmsVdi(body, token)
            .also { AppLogger.e("lala", "sendSmsVdi: ${it.request().url} - $body") }
            .await()

    /**
     * Forwards the arguments in the order typeFlux, rut, token; the log tag reads initVDI, so
     * filter on the URL to tell it apart from initVdi.
     */
    suspend fun getVdiStatus(typeFlux: String, rut: String, token: String)
        = clientFactory
            .createService("https://backend.example/")
            .getBiometricTransactionStatus(typeFlux, rut, token)
            .also { AppLogger.e("lala", "initVDI : ${it.request().url} - $typeFlux, $rut - ") }
            .await()

    /**
     * initVdi and initVdiCp send the same InitVDIRequest type but to different endpoints,
     * initBiometricTransaction and initBiometricTransactionCp.
     */
    suspend fun initVdi(body: InitVDIRequest, token: String)
        = clientFactory
            .createService("https://backend.example/")
            .initBiometricTransaction(body, token)
            .also { AppLogger.e("lala", "initVDI : ${it.request().url} - $body") }
            .await()

    suspend fun initVdiCp(body: InitVDIRequest, token: String)
        = clientFactory
            .createService("https://backend.example/")
            .initBiometricTransactionCp(body, token)
            .also { AppLogger.e("lala", "initVDICP: ${it.request().url} - $body") }
            .await()

    /**
     * The identity calls all use the identity base URL and pass apiKey next to the token.
     */
    suspend fun initIdentity(token: String, apiKey: String, request: IdentityInitRequest)
        = clientFactory
            .createService("https://identity-api.example/")
            .initIdentity(token, apiKey, request).await()

    /**
     * This call returns a Response rather than a Call, so success is checked by hand instead of
     * with await.
     */
    suspend fun loginIdentity(token: String, apiKey: String, tokenSession: String): LoginIdentityResponse {
        val response = clientFactory.createService("https://identity-api.example/").loginIdentity(token, apiKey, tokenSession)
        // A 401, for example, throws HttpException carrying that response, which matches what
        // await would do.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        // A 2xx reply with no body throws IllegalStateException, so callers get a non-null
        // LoginIdentityResponse or an exception.
        return response.body() ?: throw IllegalStateException("LoginIdentityResponse nulo")
    }

    /**
     * registerIdentity awaits the call, unlike loginIdentity's manual Response check.
     */
    suspend fun registerIdentity(token: String, apiKey: String, request: RegisterIdentityRequest)
        = clientFactory
            .createService("https://identity-api.example/")
            .registerIdentity(token, apiKey, request).await()

    /**
     * Like fetchToken, this returns the sendOtaCommand result without awaiting it.
     */
    suspend fun sendOtaCommand(request: ApnRequest     , token: String)
        = clientFactory
            .createService("https://gateway.example:443/")
            .sendOtaCommand(request, token)

}
