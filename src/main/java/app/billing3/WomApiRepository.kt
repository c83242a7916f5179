/*
 * Wraps each back-end request used by the billing and account screens in a suspend function.
 * Requests go to one of two Retrofit interfaces: the ApiService passed to the constructor, or a
 * BackendApi built on first use through RetrofitProvider. Every method switches to Dispatchers.IO,
 * issues the request and suspends on await until the body arrives, so the network work stays off
 * the caller's thread. Apart from backend, no state is kept, so the methods can be called in any
 * order.
 */
package app.billing3

import app.network2.RetrofitProvider
import app.remote.api.BackendApi
import cl.wom.helpsection.data.remote.ApnRequest
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageSubscriptionRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.ChangePlanRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.VerificarCodigoRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi.SendSMSVDIRequest
import cl.wom.transformacion.appwommobile.vdi.model.json.claim.FormClaimRequest
import cl.wom.transformacion.model.boleta.ClaimRequest
import cl.wom.transformacion.model.vdi.InitVDIRequest
import fenvoza.FormRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import retrofit2.await

/**
 * The repositories' one gateway to the back end: the selfcare services (ApiService, handed in) and
 * the BFF/customer services (BackendApi). Each call runs on the IO dispatcher and returns the
 * parsed body; a non-2xx status reaches the caller as an HttpException.
 */
class WomApiRepository(val service: ApiService) {

    /**
     * Created on the first read of backend and reused by this instance afterwards. Kotlin's
     * default lazy mode synchronizes that first creation, so concurrent first calls still share
     * one object. Calls that use only service never create it.
     */
    val backend: BackendApi by lazy { RetrofitProvider.createService("URL_BASE_WOMV_API") }

    // Bags: plan categories, promotional bags, offer detail of a category
    suspend fun getPlanCategories(token: String, channel: String, subscriber: String) =
        withContext(Dispatchers.IO) { service.getPlanCategories(token, channel, subscriber).await() }

    /**
     * Unlike the category calls around it, this one takes no channel.
     */
    suspend fun getPromoBundles(token: String, subscriber: String) =
        withContext(Dispatchers.IO) { service.getPromoBundles(token, subscriber).await() }

    suspend fun getBundleOfferDetail(token: String, channel: String, subscriber: String, categoryCode: String, categoryName: String) =
        withContext(Dispatchers.IO) {
            // The five arguments are passed in parameter order, so both the code and the name of
            // the category are sent.
            service.getBundleOfferDetail(token, channel, subscriber, categoryCode, categoryName).await()
        }

    // Customer
    suspend fun getClientInformation(token: String, channel: String, subscriber: String) =
        withContext(Dispatchers.IO) { service.getClientInformationBySubscriber(token, channel, subscriber).await() }

    /**
     * Goes to backend with only the token, while getClientInformation above asks service by
     * channel and subscriber.
     */
    suspend fun getCustomerInformation(token: String) =
        withContext(Dispatchers.IO) { backend.getCustomerInformation(token).await() }

    suspend fun getBenefits(token: String, phone: String) =
        withContext(Dispatchers.IO) { service.getBenefits(token, phone).await() }

    /**
     * createClaim takes the request object first, then the token, then the channel.
     */
    suspend fun submitClaim(request: ClaimRequest, token: String, channel: String) =
        withContext(Dispatchers.IO) { service.createClaim(request, token, channel).await() }

    // Plan change and identity check (VDI)
    suspend fun changePlan(token: String, request: ChangePlanRequest) =
        withContext(Dispatchers.IO) { backend.changePlan(token, request).await() }

    // The plan change screen caches the first as the line's debt and reads the second as offers
    suspend fun getDebtStatus(token: String) =
        withContext(Dispatchers.IO) { backend.getDebtStatus(token).await() }

    suspend fun loadChangePlanOffers(token: String) =
        withContext(Dispatchers.IO) { backend.getChangePlanOffers(token).await() }

    suspend fun registerCredit(token: String) =
        withContext(Dispatchers.IO) { backend.registerCredit(token).await() }

    /**
     * The code request and its check both go to service, while the plan change itself goes to
     * backend.
     */
    suspend fun requestCode(request: SolicitarCodigoRequest, token: String) =
        withContext(Dispatchers.IO) { service.requestActivationCode(request, token).await() }

    suspend fun verifyCode(request: VerificarCodigoRequest, token: String) =
        withContext(Dispatchers.IO) { service.verifyActivationCode(request, token).await() }

    suspend fun initVdiCp(request: InitVDIRequest, token: String) =
        withContext(Dispatchers.IO) { backend.initBiometricTransactionCp(request, token).await() }

    /**
     * Takes the token first but passes the request first to backend.sendSmsVdi. Keep that swap in
     * mind when editing either side.
     */
    suspend fun sendSmsVdi(token: String, request: SendSMSVDIRequest) =
        withContext(Dispatchers.IO) { backend.sendSmsVdi(request, token).await() }

    /**
     * typeFlux, rut and token are all plain strings, so swapping two of them still compiles.
     */
    suspend fun getVdiStatus(typeFlux: String, rut: String, token: String) =
        withContext(Dispatchers.IO) { backend.getBiometricTransactionStatus(typeFlux, rut, token).await() }

    suspend fun submitFormClaim(token: String, request: FormClaimRequest) =
        withContext(Dispatchers.IO) { backend.submitFormClaim(token, request).await() }

    // Mobile data settings (APN over OTA)
    suspend fun sendOtaCommand(request: ApnRequest, token: String) =
        withContext(Dispatchers.IO) { backend.sendOtaCommand(request, token) }

    // Carrier-billing subscriptions
    suspend fun getSubscriptionHistory(token: String?, offerCode: String?) =
        withContext(Dispatchers.IO) { backend.getFenvoZaHistory(token!!, offerCode!!).await() }

    /**
     * offerCode is declared nullable, but a null value throws NullPointerException at the !!
     * inside the IO block, before backend is called. The exception reaches the caller through
     * withContext.
     */
    suspend fun getFenvoZaDetail(token: String, offerCode: String?) =
        withContext(Dispatchers.IO) { backend.getFenvoZaDetail(token, offerCode!!).await() }

    /**
     * Both arguments are forced non-null, so a null token or request fails the same way without
     * reaching backend.
     */
    suspend fun manageSubscription(token: String?, request: ManageSubscriptionRequest?) =
        withContext(Dispatchers.IO) { backend.manageSubscription(token!!, request!!).await() }

    /**
     * The !! checks run left to right, so the first null of the three raises the exception.
     */
    suspend fun validateFenvoZaOrder(token: String?, orderNumber: String?, offerCode: String?) =
        withContext(Dispatchers.IO) { backend.validateFenvoZaOrder(token!!, orderNumber!!, offerCode!!).await() }

    /**
     * Unlike getSubscriptionHistory, this history comes from service and takes a FormRequest body
     * rather than an offer code.
     */
    suspend fun getPurchaseHistory(token: String, request: FormRequest) =
        withContext(Dispatchers.IO) { service.getFenvoZaHistory(token, request).await() }

    // The carrier-billing offers of the line
    suspend fun getFenvoZaOffers(token: String) =
        withContext(Dispatchers.IO) { backend.getFenvoZaOffers(token).await() }
}
