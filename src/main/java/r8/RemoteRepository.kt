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
import q8.AttachmentData
import fenvoza.FormRequest
import app.network.ApiService
import app.network2.CachedRetrofitProvider

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException
import retrofit2.await

/**
 * Two routes to the network: the injected apiService, and services that clientFactory builds on
 * each call for the base URL given. Every awaited Call suspends until its response arrives and
 * throws HttpException on a non-2xx status.
 */
class RemoteRepository(private val apiService: ApiService) {

    /**
     * One shared provider; each method asks it for a service bound to its own base URL rather than
     * holding one service per host.
     */
    private val clientFactory = CachedRetrofitProvider.instance

    suspend fun getLineDetails(lineNumber: String, clientId: String) = apiService.getDevicesByMsisdn(lineNumber, clientId).await()

    /**
     * The result is typed Any?, so callers must cast it to the response type they expect. The
     * request runs inside withContext(Dispatchers.IO) and the value is carried out through result.
     */
    suspend fun fetchDataSet(subscriber: String, credential: String, identifier: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = clientFactory
                .createService("https://backend.example/")
                .getMobileSubscription(subscriber, credential, identifier)
                .await()
        }
        return result
    }

    suspend fun getCustomerDetails(identifier: String, token: String)
        = apiService.getOtaStatus(identifier,token).await()

    suspend fun submitRecords(identifier: String, token: String, id: RecordsRequest) =
        apiService.getDetailedTraffic(identifier, token, id.toJsonObject()).await()

    suspend fun getAccountInfo(identifier: String, token: String)
        = apiService.validateLockedCustomer(identifier,token).await()

    suspend fun checkCredit(identifier: CreditCheckRequest, token: String)
        = apiService.checkCredit(identifier,token).await()

    suspend fun applyOtaUpdate(id: OtaUpdateRequest, title: String, token: String) =
        apiService.updateOtaStatus(id, title, token).await()

    /**
     * it.request() gives the request without executing the call, so the URL is logged before await
     * and even if the call then fails.
     */
    suspend fun getWarnings(identifier: String) =
        clientFactory
            .createService("https://identity-api.example/")
            .getNetworkIncidents(identifier)
            .also { AppLogger.e("nissues", "warningq: ${it.request().url()} - $it") }
            .await()


    /**
     * No await here: the caller receives whatever fetchToken returns as is, unlike the methods
     * around it that unwrap a Call.
     */
    suspend fun getCreditStatus(identifier: String)
        = apiService.fetchToken(identifier)

    suspend fun loadCredit(identifier: String, token: String, identityDocument:String) =
        clientFactory
            .createService("https://backend.example/")
            .validateFenvoZaOrder(identifier,token,identityDocument).await()

    suspend fun unsubscribe(identifier: String, token: UnsubscribeRequest) =
        apiService.unsubscribeSms(identifier, token).await()

    suspend fun offerInsurance(offeringInsuranceRequest: OfferingInsuranceRequest, token: String) =
        apiService.getInsuranceOffering(offeringInsuranceRequest, token).await()

    suspend fun getInsuranceInfo(infoInsuranceRequest: InfoInsuranceRequest, token: String) =
        apiService.getInsuranceInfo(infoInsuranceRequest, token).await()

    suspend fun generatePdfAndOrder(generatePdfandOrderRequest: GeneratePdfandOrderRequest, token: String) =
        apiService.generatePdfAndOrder(generatePdfandOrderRequest, token).await()

    suspend fun processAcceptaInsurance(ProcessAcceptaRequest: ProcessAcceptaRequest, token: String) =
        apiService.processInsuranceAcceptance(ProcessAcceptaRequest, token).await()

    suspend fun loadPlanOffers(msisdn: String)
        = clientFactory
            .createService("https://backend.example/")
            .getDebtStatus(msisdn)
            .also { AppLogger.e("lala", "loadChangePlanOffers : ${it.request().url()}") }
            .await()

    suspend fun requestOnlineMigration(request: MigracionOnlineRequest, token: String) = run {
        var json = "no json"
        // The Call is built first so its URL can be logged. Building it sends nothing; the request
        // only goes out at the await below.
        val call = apiService.submitOnlineMigration(request, token)
        var json2 = "no json"
        // A Gson failure is swallowed and leaves "no json" in the log line, so serialization
        // problems never stop the request.
        try {
            json2 = Gson().toJson(request)
        } catch (e: Exception) {
        }
        try {
            json = Gson().toJson(request)
        } catch (e: Exception) {
        }
        // Logged before await, so this line appears even when the request later fails.
        AppLogger.e("lala", "requestOnlineMigration : ${call.request().url()} - $request - $json2 - $json")
        call.await()
    }

    suspend fun getServiceInfo(msisdn: String) =
        clientFactory
            .createService("https://backend.example/")
            .getMigrationOffers(msisdn)
            .await()

    suspend fun loadServiceStatus(msisdn: String) =
        clientFactory
            .createService("https://backend.example/")
            .getServiceStatus(msisdn)
            .await()

    suspend fun registerCredit(msisdn: String) =
        clientFactory
            .createService("https://backend.example/")
            .registerCredit(msisdn)
            .also { AppLogger.e("lala", "registerCredit: ${it.request().url()}") }
            .await()

    suspend fun requestCode(requestBody: SolicitarCodigoRequest, token: String) =
        apiService.requestActivationCode(requestBody, token).await()

    suspend fun verifyCode(requestBody: VerificarCodigoRequest, token: String) =
        apiService.verifyActivationCode(requestBody, token).await()

    suspend fun rechargeInvoice(rechargeInvoiceRequest: RechargeInvoiceRequest, token: String) =
        apiService.rechargeAgainstInvoice(rechargeInvoiceRequest, token).await()

    suspend fun submitCallRequest(identifier: String, body: FormClaimRequest) =
        clientFactory
            .createService("https://backend.example/")
            .submitFormClaim(identifier, body)
            .also { AppLogger.e("SelfServiceApp", "submitCallRequest: ${it.request().url()} - $body") }
            .await()

    suspend fun getPlanDetails(token: String) =
        clientFactory
            .createService("https://backend.example/")
            .getFenvoZaOffers(token)
            .await()

    /**
     * Same shape as fetchDataSet: the call and await run on Dispatchers.IO, and the response comes
     * back as Any? for the caller to cast.
     */
    suspend fun fetchRecords(t1: String, plan: String, id: String, sub: String, k: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            val varc = clientFactory
                .createService("https://backend.example/")
                .getChangePlanData(t1)

            // The log below runs only after await returns. An HttpException or network error
            // thrown by await skips it.
            result = varc.await()
            AppLogger.e("lala", "getChangePlanData : ${varc.request().url()} $t1 - " )
        }
        return result
    }

    suspend fun getBillingHistory(identifier: String, requestBody: FormRequest)
        = apiService.getFenvoZaHistory(identifier, requestBody).await()

    suspend fun submitCreditRequest(requestBody: CreditRequestBody, token: String)
        = apiService.authorizeCredit(requestBody, token).await()

    suspend fun getShoppingList(identifier: String, token: String, provider: String) =
        apiService.getSubscriberAccounts(identifier, token, provider).await()

    suspend fun migrateRut(identifier: String, body: MigrationRutRequest) =
        apiService.validateMigrationRut(identifier, body).await()

    suspend fun submitConvertia(request: ConvertiaRequest, token: String) =
        apiService.submitConversion(request, token).await()

    suspend fun getCustomerContracts(rut: String, factoryId: String) =
        apiService.getBenefits(rut, factoryId).await()

    suspend fun loadChangePlanOffers(plan1str: String)
        = clientFactory
            .createService("https://backend.example/")
            .getChangePlanOffers(plan1str)
            .also { AppLogger.e("lala", "loadChangePlanOffers : ${it.request().url()} - $plan1str") }
            .await()

    /**
     * Same IO pattern. The URL is logged only after a successful await.
     */
    suspend fun fetchIdentityData(t1: String, plan: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            val varc = clientFactory
                .createService("https://backend.example/")
                .getServiceInfo(t1)
            result = varc.await()
            AppLogger.e("lala", "getServiceInfo: ${varc.request().url()} - $t1" )
        }
        return result
    }

    /**
     * Uses the gateway base with an explicit :443, the HTTPS default port.
     */
    suspend fun refreshLogin(t1: String, token: String, code: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            val varc = clientFactory
                .createService("https://gateway.example:443/")
                .getSubscriberSegment(t1, token, code)
            result = varc.await()
            // Logs the parsed result, not only the URL, and only after a successful await.
            AppLogger.e("lala", "postRefreshLogin: ${varc.request().url()} - $result" )
        }
        return result
    }


    suspend fun postObject(t1: Any, dynObj: String, token: String) = apiService.modifyComplementaryService(t1, dynObj, token).await()

    suspend fun getPlanStatus(identifier: String)
        = apiService.getMigrationOffers(identifier).await()

    /**
     * URL and id are logged before await, so they show up whether or not the call succeeds.
     */
    suspend fun getClientInformation(identifier: String, token: String, id: String) = apiService.getClientInformationBySubscriber(identifier, token, id)
        .also { AppLogger.e("lala", "getClientInformation : $id ${it.request().url()}") }
        .await()

    suspend fun getClientInformationByRut(identifier: String, token: String, rut: String) =
        apiService.getClientInformationByRut(identifier, token, rut)
            .also { AppLogger.e("lala", "getClientInformationByRut : ${it.request().url()}") }
            .await()

    suspend fun submitConvertiaCall(identifier: String, token: ConvertiaCallRequest)
        = clientFactory
            .createService("https://backend.example/")
            .registerMigration(identifier, token)
            .also { AppLogger.e("lala", "submitConvertiaCallRequest: ${it.request().url()} - $token") }
            .await()

    suspend fun trackOrder(identifier: String, token: TrackingRequest)
        = apiService.getTrackingInfo(identifier, token).await()

    suspend fun fetchShoppingHistory(request: ShoppingHistoryRequest, rut: String, clientId: String) =
        (apiService.getShoppingHistory(request, rut, clientId)).await()

    suspend fun sendClaim(request: ClaimRequest, rut: String, clientId: String) =
        apiService.submitClaim(request, rut, clientId).await()

    /**
     * plan goes into getBenefits' second argument, the slot that getCustomerContracts fills with
     * factoryId.
     */
    suspend fun fetchContracts(t1: String, plan: String, id: String, sub: String): Any? {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = apiService.getBenefits(t1, plan).await()
            AppLogger.e("lala", "getCustomerContracts: $result - ")
        }
        return result
    }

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

    suspend fun fetchBalance(msisdn: String, token: String)
        = clientFactory
            .createService("https://backend.example/")
            .getFenvoZaDetail(msisdn, token).await()

    suspend fun insertLockedCustomer(body: AttachmentData, token: String) =
        apiService.insertLockedCustomer(body, token).await()

    suspend fun fetchStatus(msisdn: String)
        = clientFactory
            .createService("https://backend.example/")
            .getSubscriptionSmsProfile(msisdn).await()

    suspend fun getFenvoZaHistory(identifier: String, token: String)
        = clientFactory
            .createService("https://backend.example/")
            .getFenvoZaHistory(identifier, token)
            .await()

    suspend fun manageSubscription(identifier: String, token:ManageSubscriptionRequest)
        = clientFactory
            .createService("https://backend.example/")
            .manageSubscription(identifier, token)
            .await()

    suspend fun submitAddress(identifier: String, token: String, id:String, sub: String, k:String)
        = apiService.getSubscriberAccountsPaged(identifier, token, id, sub, k).await()

    suspend fun requestChangePlan(identifier: String, token: ChangePlanRequest)
        = clientFactory
            .createService("https://backend.example/")
            .changePlan(identifier, token)
            .also { AppLogger.e("lala", "changePlan: ${it.request().url()} - $token") }
            .await()

    /**
     * sendSmsVdi takes the body before the identifier, the reverse of this method's parameter
     * order. Keep the swap if either signature changes.
     */
    suspend fun sendSmsVdi(identifier: String, body: SendSMSVDIRequest)
        = clientFactory
            .createService("https://backend.example/")
            .sendSmsVdi(body, identifier)
            .also { AppLogger.e("lala", "sendSmsVdi: ${it.request().url()} - $body") }
            .await()

    suspend fun initVdiWithParams(t1: String, plan: String, id: String)
        = clientFactory
            .createService("https://backend.example/")
            .getBiometricTransactionStatus(t1, plan, id)
            .also { AppLogger.e("lala", "initVDI : ${it.request().url()} - $t1, $plan - ") }
            .await()

    suspend fun initVdi(body: InitVDIRequest, token: String)
        = clientFactory
            .createService("https://backend.example/")
            .initBiometricTransaction(body, token)
            .also { AppLogger.e("lala", "initVDI : ${it.request().url()} - $body") }
            .await()

    suspend fun initVdiCp(body: InitVDIRequest, token: String)
        = clientFactory
            .createService("https://backend.example/")
            .initBiometricTransactionCp(body, token)
            .also { AppLogger.e("lala", "initVDICP: ${it.request().url()} - $body") }
            .await()

    suspend fun initIdentity(param: String, sub: String, identifier: IdentityInitRequest)
        = clientFactory
            .createService("https://identity-api.example/")
            .initIdentity(param, sub, identifier).await()

    /**
     * Reads the Response itself instead of calling await. A non-2xx status throws HttpException
     * carrying that response, and a 2xx with no body throws IllegalStateException, so callers
     * never receive null.
     */
    suspend fun loginIdentity(param: String, sub: String, token: String): LoginIdentityResponse {
        val response = clientFactory.createService("https://identity-api.example/").loginIdentity(param, sub, token)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body() ?: throw IllegalStateException("LoginIdentityResponse nulo")
    }

    suspend fun registerIdentity(param: String, sub: String, id: RegisterIdentityRequest)
        = clientFactory
            .createService("https://identity-api.example/")
            .registerIdentity(param, sub, id).await()

    /**
     * Like getCreditStatus, this returns the sendOtaCommand result without awaiting it.
     */
    suspend fun submitHelpSection(cmd: ApnRequest     , token: String)
        = clientFactory
            .createService("https://gateway.example:443/")
            .sendOtaCommand(cmd, token)

}
