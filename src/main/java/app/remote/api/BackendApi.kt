/*
 * Declares, for Retrofit, the HTTP endpoints the app calls: login and token refresh, invoices and
 * balance, loyalty benefits and activities, store and subscription offers, plan changes, biometric
 * checks, new-line checkout and one-click card payments. Retrofit builds an implementation of the
 * interface at runtime, and each method maps its arguments to headers, query values, path segments
 * or a JSON body. The return type decides how the caller gets the result. A method returning Call
 * does nothing until the caller runs execute or enqueue, a suspend method returning Response hands
 * back non-2xx replies without throwing, and a suspend method returning a bare model throws on any
 * non-2xx reply. Most methods take the Authorization value from their caller, and the interface
 * itself keeps no token state.
 */
package app.remote.api

import app.activities.model.ActivitiesResponse
import cl.wom.bondabeneficios.detallecontenido.domain.ActivityDetailResponse
import app.benefit.BeneficioDetailResponse
import app.benefit.ClaimNewBeneficio
import app.benefit.CustomerNotification
import app.benefits.BenefitListResponse
import app.benefits.BenefitSubcategoryResponse
import app.benefits2.BenefitsCategoriesResponse
import app.detail.DeviceCatalogResponse
import app.detail.DeviceDetailResponse
import app.domain.model.LocalizationsResponse
import app.cynerix.ServiciosAdicionalesResponse
import app.cynerix.BolsasResponse
import app.cynerix.CyneRixResponse
import app.offers.OfferResponse

import api.verification.ContactResponse
import api.verification.ModifyContactRequest
import api.verification.ModifyContactResponse
import api.verification.SendOtpEmailRequest
import api.verification.SendOtpEmailResponse

import cl.wom.helpsection.data.remote.ApnRequest
import cl.wom.helpsection.data.remote.ApnResponse
import cl.wom.helpsection.domain.model.remote.IncidentResponse
import cl.wom.multiproducto.data.remote.model.darkside.SuscriptorSegmentoObtenerOpResponse
import cl.wom.multiproducto.data.remote.model.darkside.TokenInfo
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.multiproducto.data.remote.model.login.request.LogOutRequest
import cl.wom.multiproducto.data.remote.model.login.request.RequestAmazonHiring
import cl.wom.multiproducto.data.remote.model.login.request.RequestNetflixHiring
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.multiproducto.data.remote.model.login.response.InitLoginResponse
import cl.wom.multiproducto.data.remote.model.login.response.OtpLoginResponse
import cl.wom.multiproducto.data.remote.model.login.response.RefreshLoginResponse
import cl.wom.multiproducto.data.remote.model.login.response.ResponseNetflixHiring
import cl.wom.storesection.fenvoza.features.subscription.domain.model.FenvoZaServiceDetailResponse
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageSubscriptionRequest
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageSubscriptionResponse
import cl.wom.storesection.fenvoza.features.subscription.domain.model.SubscriptionHistoryItem
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ValidateOrderStatusResponse
import cl.wom.token.data.dto.RefreshBFFDTO
import cl.wom.token.domain.model.AuthRefreshRequest
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoNewResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.ChangePlanResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.ChangePlanOffersResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.DebtResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.RegisterCreditResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi.GetDataChangePlanResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi.SendSMSVDIRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi.SendSMSVDIResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.ChangePlanRequest
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.BalanceDetailDTO
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.IdentityInitRequest
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.IdentityInitResponse
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.LoginIdentityResponse
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.RegisterIdentityRequest
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.RegisterIdentityResponse
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto.ShippingMethodsDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto.StoresDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.request.CheckoutRequest
import cl.wom.transformacion.appwommobile.tienda.belrotix.lineoffers.data.dto.AvailableCampaignDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.newline.data.dto.ValidateNumberDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.dto.ContactCallDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.dto.POQResponseDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.request.POQRequest
import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.domain.model.ContactCallRequest
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.CartRequest
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.OrderResponse
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ValidateDebtPortalRequest
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ValidateDebtPortalResponse
import cl.wom.transformacion.appwommobile.vdi.model.json.claim.FormClaimRequest
import cl.wom.transformacion.appwommobile.vdi.model.json.claim.FormClaimResponse
import cl.wom.transformacion.data.remote.model.multilinea.RespuestaMultilinea
import cl.wom.transformacion.data.remote.model.renewal.RenewalResponse
import cl.wom.transformacion.data.remote.model.subscription.SubscriptionResponse
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.EncryptUrlRequest
import cl.wom.transformacion.model.EncryptUrlResponse
import cl.wom.transformacion.model.balance.DetailBalanceResponse
import cl.wom.transformacion.model.belrotix.CrossSellingResponse
import cl.wom.transformacion.model.migracion.ConvertiaCallRequest
import cl.wom.transformacion.model.migracion.ConvertiaCallResponse
import cl.wom.transformacion.model.migracion.MigracionResponse
import cl.wom.transformacion.model.vdi.InitVDICPResponse
import cl.wom.transformacion.model.vdi.InitVDIRequest
import cl.wom.transformacion.model.vdi.InitVDIResponse
import cl.wom.transformacion.model.vdi.StatusVDIResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths that start with a slash resolve against the root of the base URL's host. Paths without
 * one, such as customer/balance-details or carrier-billing/getCBDetail, are appended to the base
 * URL's own path, so the two forms reach the same place only when that base URL has no path beyond
 * the host. Several endpoints are declared more than once with different parameters or result
 * types, and Retrofit treats each method on its own.
 */
interface BackendApi {

    //auth
    @Headers("Content-Type: application/json")
    @POST("api/loginManager/refresh")
    fun refreshLogin(@Body body: Any, @Header("lm-api-key") apiKey: String
    ): Call<RefreshLoginResponse>

    /**
     * Sends the LogOutRequest with the same lm-api-key header as the other loginManager calls, and
     * decodes the reply into a nullable String rather than a model.
     */
    @Headers("Content-Type: application/json")
    @POST("api/loginManager/logout")
    fun logout(@Body body: LogOutRequest, @Header("lm-api-key") apiKey: String
    ): Call<String?>

    /**
     * The body is typed Any, so any object the JSON converter can serialize is accepted and
     * nothing here checks its shape. It shares the api/loginManager/otp prefix with loginOtp
     * below.
     */
    @Headers("Content-Type: application/json")
    @POST("api/loginManager/otp/init")
    fun initOtpLogin(@Body body: Any, @Header("lm-api-key") apiKey: String
    ): Call<InitLoginResponse>

    /**
     * Like initOtpLogin, it takes an untyped body and the lm-api-key header, and a successful
     * reply is read as OtpLoginResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("api/loginManager/otp/login")
    fun loginOtp(@Body body: Any, @Header("lm-api-key") apiKey: String
    ): Call<OtpLoginResponse>

    /**
     * Unlike the loginManager calls above, this call sends no API key header. Its leading slash
     * makes it target /auth/login-manager/login at the host root.
     */
    @Headers("Content-Type: application/json")
    @POST("/auth/login-manager/login")
    fun loginLoginManager(@Body body: AuthBffRequest): Call<TokenInfo>

    /**
     * Posts to the same URL as loginMobile. The two differ only in how the reply is decoded,
     * BffAuthResponse here and TokenInfo there, so the caller picks the model it wants by picking
     * the method.
     */
    @Headers("Content-Type: application/json")
    @POST("/bff-auth-multicanal/v1/sso/mobile/login")
    fun loginBff(@Body body: AuthBffRequest): Call<BffAuthResponse>

    /**
     * Sends the same request as loginBff but reads the reply as TokenInfo.
     */
    @Headers("Content-Type: application/json")
    @POST("/bff-auth-multicanal/v1/sso/mobile/login")
    fun loginMobile(@Body body: AuthBffRequest): Call<TokenInfo>

    /**
     * As a suspend function returning Response, it must run in a coroutine. An HTTP error such as
     * 401 comes back as a Response with isSuccessful false and a null body rather than as an
     * exception, while network failures still throw.
     */
    @Headers("Content-Type: application/json")
    @POST("/bff-auth-multicanal/v1/sso/mobile/refresh")
    suspend fun refreshBffAuth(@Body authRequest: AuthRefreshRequest
    ): Response<RefreshBFFDTO>

    /**
     * Carries two credentials, the Authorization value and an x-api-key, plus the
     * IdentityInitRequest body. It shares the sso/mobile prefix with the identity login and
     * register calls that follow.
     */
    @Headers("Content-Type: application/json")
    @POST("/bff-auth-multicanal/v1/sso/mobile/init")
    fun initIdentity(@Header("Authorization") token: String, @Header("x-api-key") apiKey: String, @Body body: IdentityInitRequest
    ): Call<IdentityInitResponse>

    /**
     * Has no body. The session token is nullable, and Retrofit leaves out a header whose value is
     * null, so passing null sends the request with only Authorization and x-api-key.
     */
    @Headers("Content-Type: application/json")
    @POST("/bff-auth-multicanal/v1/sso/mobile/identity/login")
    suspend fun loginIdentity(@Header("Authorization") token: String, @Header("x-api-key") apiKey: String, @Header("X-Authorization") tokenSession: String?
    ): Response<LoginIdentityResponse>

    /**
     * Returns a Call rather than suspending like loginIdentity, so the caller decides whether to
     * execute it on the current thread or enqueue it.
     */
    @Headers("Content-Type: application/json")
    @POST("/bff-auth-multicanal/v1/sso/mobile/identity/register")
    fun registerIdentity(@Header("Authorization") token: String, @Header("x-api-key") apiKey: String, @Body body: RegisterIdentityRequest
    ): Call<RegisterIdentityResponse>

    //header
    @GET("/bff-app-controller/historico-factura")
    @Headers("Content-Type: application/json")
    fun getInvoiceHistory(@Header("Authorization") token: String, @Query("cantidadFactura") invoiceCount: Int, @Query("codigoCuenta") accountCode: String
    ): Call<ClienteFacturaHistoricoObtenerOpResponse>

    /**
     * Only the Authorization header identifies whose debt is read; there are no query parameters.
     */
    @GET("/invoices/debt-status")
    @Headers("Content-Type: application/json")
    fun getDebtStatus(@Header("Authorization") token: String
    ): Call<DebtResponse>

    /**
     * Decodes into the same ClientInformationResponse as getClientInformation further down. That
     * method reaches a different path and identifies the subscriber by query value and canal
     * header instead.
     */
    @GET("/bff-app-controller/informacion-cliente")
    @Headers("Content-Type: application/json")
    fun getCustomerInformation(@Header("Authorization") token: String
    ): Call<ClientInformationResponse>

    /**
     * Returns a Call of DetailBalanceResponse. By contrast, getBalanceDetail below reads
     * customer/balance-details into BalanceDetailDTO through a suspend call.
     */
    @GET("/bff-app-controller/balance-detallado-suscriptor")
    @Headers("Content-Type: application/json")
    fun getSubscriberDetailedBalance(@Header("Authorization") token: String
    ): Call<DetailBalanceResponse>

    /**
     * The path has no leading slash, so it resolves under the base URL's path. planesMasDetails
     * defaults to null and Retrofit drops null query values, so a plain call sends no query
     * string, while passing a value v adds ?planesMasDetails=v. Because the bare DTO is returned,
     * a non-2xx reply throws HttpException.
     */
    @GET("customer/balance-details")
    @Headers("Content-Type: application/json")
    suspend fun getBalanceDetail(
        @Header("Authorization") token: String,
        @Query("planesMasDetails") planesMasDetails: String? = null
    ): BalanceDetailDTO

    //Benefits
    @GET("/customer/loyalty/benefits")
    @Headers("Content-Type: application/json")
    suspend fun getLoyaltyBenefits(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("category") category: Int?,
        @Query("subcategory") subcategory: Int?
    ): Response<BenefitListResponse>

    /**
     * Uses the same endpoint as getLoyaltyBenefits but sends only page, and decodes the reply into
     * BenefitsCategoriesResponse. The four methods on /customer/loyalty/benefits differ in which
     * of page, category and subcategory they send and in the model they expect back.
     */
    @GET("/customer/loyalty/benefits")
    @Headers("Content-Type: application/json")
    suspend fun getLoyaltyBenefitsPage(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): Response<BenefitsCategoriesResponse>

    /**
     * Category is non-null here, so it is always sent, for example page=1&category=3. The reply is
     * read as BenefitSubcategoryResponse.
     */
    @GET("/customer/loyalty/benefits")
    @Headers("Content-Type: application/json")
    suspend fun getLoyaltyBenefitsByCategory(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("category") category: Int
    ): Response<BenefitSubcategoryResponse>

    /**
     * Both category and subcategory are required Ints, so all three query values are always
     * present, for example page=2&category=3&subcategory=7. In getLoyaltyBenefits the same values
     * are nullable and may be omitted.
     */
    @GET("/customer/loyalty/benefits")
    @Headers("Content-Type: application/json")
    suspend fun getLoyaltyBenefitsByIds(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("category") category: Int,
        @Query("subcategory") subcategory: Int
    ): Response<BenefitListResponse>

    /**
     * Each nullable query is dropped when null. With only page=1 and regionId=13 set, the request
     * is /customer/loyalty/filter?page=1&regionId=13. Retrofit URL-encodes query values, so search
     * text with spaces is escaped.
     */
    @GET("/customer/loyalty/filter")
    @Headers("Content-Type: application/json")
    suspend fun filterLoyaltyByRegion(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("category") category: Int?,
        @Query("regionId") regionId: Int?,
        @Query("communeId") communeId: Int?,
        @Query("search") search: String?
    ): Response<BenefitListResponse>

    /**
     * Shares the filter path with filterLoyaltyByRegion, searchLoyalty and getLoyaltyCoupon. This
     * variant narrows by category and subcategory rather than by region and commune.
     */
    @GET("/customer/loyalty/filter")
    @Headers("Content-Type: application/json")
    suspend fun filterLoyaltyBenefits(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("category") category: Int?,
        @Query("subcategory") subcategory: Int?,
        @Query("search") search: String?
    ): Response<BenefitListResponse>

    /**
     * Reuses the filter path but sends couponId and descriptionFormat instead of page. The reply
     * is decoded as a single BeneficioDetailResponse rather than a list.
     */
    @GET("/customer/loyalty/filter")
    @Headers("Content-Type: application/json")
    suspend fun getLoyaltyCoupon(
        @Header("Authorization") token: String,
        @Query("couponId") couponId: Int,
        @Query("descriptionFormat") descriptionFormat: String
    ): Response<BeneficioDetailResponse>

    /**
     * Only page is always sent, so a null search leaves just ?page=N on the filter path.
     */
    @GET("/customer/loyalty/filter")
    @Headers("Content-Type: application/json")
    suspend fun searchLoyalty(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("search") search: String?
    ): Response<BenefitListResponse>

    /**
     * Sends no query values and reads the reply as LocalizationsResponse.
     */
    @GET("/customer/loyalty/localizations")
    @Headers("Content-Type: application/json")
    suspend fun getLoyaltyLocalizations(
        @Header("Authorization") token: String
    ): Response<LocalizationsResponse>

    /**
     * Returns the raw ResponseBody, so no converter runs on the reply. A caller that reads it
     * should close the body when done.
     */
    @POST("/customer/loyalty/notification")
    @Headers("Content-Type: application/json")
    suspend fun sendLoyaltyNotification(@Header("Authorization") token: String, @Body body: CustomerNotification
    ): Response<ResponseBody>

    /**
     * Like sendLoyaltyNotification, it hands back the unconverted body, so success is judged by
     * the status code rather than by a model.
     */
    @POST("/customer/loyalty/claim")
    @Headers("Content-Type: application/json")
    suspend fun claimLoyaltyReward(
        @Header("Authorization") token: String,
        @Body body: ClaimNewBeneficio
    ): Response<ResponseBody>

    /**
     * Sends a channelcode header alongside Authorization; the same pair appears on the other
     * marketplace and mini-news calls.
     */
    @GET("/marketplace/bundles/purchasable")
    @Headers("Content-Type: application/json")
    fun getPurchasableBundles(@Header("Authorization") token: String, @Header("channelcode") channelCode: String): Call<BolsasResponse>

    /**
     * All three query values are non-null and always sent, for example noteId=10&activity=2
     * followed by descriptionFormat.
     */
    @GET("/customer/activities/note")
    @Headers("Content-Type: application/json")
    suspend fun getActivityNote(@Header("Authorization") token: String, @Query("noteId") noteId: Int, @Query("activity") activity: Int, @Query("descriptionFormat") descriptionFormat: String): Response<ActivityDetailResponse>

    /**
     * activity and page are always sent, while category, type and search are left out when null. A
     * call with only activity=1 and page=0 therefore requests ?activity=1&page=0. Query values
     * keep the declared parameter order.
     */
    @GET("/customer/activities")
    @Headers("Content-Type: application/json")
    suspend fun getActivities(@Header("Authorization") token: String, @Query("activity") activity: Int, @Query("category") category: Int?, @Query("type") type: String?, @Query("search") search: String?, @Query("page") page: Int
    ): Response<ActivitiesResponse>

    /**
     * Reads from /bff-network-issues/warn with only the Authorization header.
     */
    @GET("/bff-network-issues/warn")
    @Headers("Content-Type: application/json")
    fun getNetworkIncidents(@Header("Authorization") token: String
    ): Call<IncidentResponse>

    /**
     * Reads the SMS subscription profile as SubscriptionResponse and sends nothing besides
     * Authorization.
     */
    @GET("/marketplace/subscription-sms/v1/profile")
    @Headers("Content-Type: application/json")
    fun getSubscriptionSmsProfile(@Header("Authorization") token: String
    ): Call<SubscriptionResponse>

    //store
    @GET("/carrier-billing/getOffers")
    @Headers("Content-Type: application/json")
    fun getFenvoZaOffers(@Header("Authorization") token: String): Call<OfferResponse>

    /**
     * Uses the marketplace path and a channelcode header. getFenvoZaOffers above takes only
     * Authorization and decodes into OfferResponse.
     */
    @GET("/marketplace/carrier-billing/offers")
    @Headers("Content-Type: application/json")
    fun getMarketplaceFenvoZaOffers(@Header("Authorization") token: String, @Header("channelcode") channelCode: String
    ): Call<ServiciosAdicionalesResponse>

    /**
     * The typePage query is fixed in the path string and Retrofit keeps it as written. This method
     * and getHomeCyneRix differ only in that value.
     */
    @GET("/contentful/mini-news?typePage=tienda")
    @Headers("Content-Type: application/json")
    fun getStoreCyneRix(@Header("Authorization") token: String, @Header("channelcode") channelCode: String
    ): Call<CyneRixResponse>

    @GET("/contentful/mini-news?typePage=home")
    @Headers("Content-Type: application/json")
    fun getHomeCyneRix(@Header("Authorization") token: String, @Header("channelcode") channelCode: String
    ): Call<CyneRixResponse>

    /**
     * Sends only the Authorization header and reads the reply as RenewalResponse.
     */
    @GET("/bff-app-controller/disponibilidad-renovacion")
    @Headers("Content-Type: application/json")
    fun getRenewalAvailability(@Header("Authorization") token: String
    ): Call<RenewalResponse>

    /**
     * Shares the carrier-billing prefix, with a leading slash, with sendOtpEmail and
     * modifyFenvoZaContact.
     */
    @GET("/carrier-billing/getContact")
    @Headers("Content-Type: application/json")
    fun getFenvoZaContact(@Header("Authorization") token: String
    ): Call<ContactResponse>
    
    /**
     * Posts a SendOtpEmailRequest and reads the reply as SendOtpEmailResponse.
     */
    @POST("/carrier-billing/sendOTPEmail")
    @Headers("Content-Type: application/json")
    fun sendOtpEmail(
        @Header("Authorization") token: String,
        @Body body: SendOtpEmailRequest
    ): Call<SendOtpEmailResponse>

    /**
     * Unlike getFenvoZaContact, this path has no leading slash, so it resolves under the base
     * URL's path. offerCode is required and always sent.
     */
    @GET("carrier-billing/getCBDetail")
    @Headers("Content-Type: application/json")
    fun getFenvoZaDetail(@Header("Authorization") token: String, @Query("offerCode") offerCode: String
    ): Call<FenvoZaServiceDetailResponse>

    /**
     * The reply is decoded straight into a List of SubscriptionHistoryItem with no wrapper object,
     * so the body must be a JSON array.
     */
    @GET("carrier-billing/getHistory")
    @Headers("Content-Type: application/json")
    fun getFenvoZaHistory(@Header("Authorization") token: String, @Query("offerCode") offerCode: String
    ): Call<List<SubscriptionHistoryItem>>

    /**
     * Posts a ModifyContactRequest to the same carrier-billing prefix as getFenvoZaContact.
     */
    @POST("/carrier-billing/modifyContact")
    @Headers("Content-Type: application/json")
    fun modifyFenvoZaContact(@Header("Authorization") token: String, @Body body: ModifyContactRequest
    ): Call<ModifyContactResponse>

    /**
     * Both orderNumber and offerCode are required. For order 123 and offer X, the request carries
     * ?orderNumber=123&offerCode=X.
     */
    @GET("carrier-billing/validateOrderStatus")
    @Headers("Content-Type: application/json")
    fun validateFenvoZaOrder(@Header("Authorization") token: String, @Query("orderNumber") orderNumber: String, @Query("offerCode") offerCode: String
    ): Call<ValidateOrderStatusResponse>

    /**
     * Like the other carrier-billing calls without a leading slash, this path resolves under the
     * base URL's path. It posts a ManageSubscriptionRequest.
     */
    @POST("carrier-billing/manageSuscription")
    @Headers("Content-Type: application/json")
    fun manageSubscription(@Header("Authorization") token: String, @Body body: ManageSubscriptionRequest
    ): Call<ManageSubscriptionResponse>

    /**
     * Posts a RequestAmazonHiring body to the same purchase URL as purchaseNetflix, and decodes
     * the reply into the same ResponseNetflixHiring type.
     */
    @POST("/marketplace/carrier-billing/purchase")
    @Headers("Content-Type: application/json")
    fun purchaseAmazon(@Header("Authorization") token: String, @Body body: RequestAmazonHiring
    ): Call<ResponseNetflixHiring>

    /**
     * The response type argument is nullable, so a successful call may yield a null body and the
     * type allows for it.
     */
    @POST("/marketplace/carrier-billing/purchase")
    @Headers("Content-Type: application/json")
    fun purchaseNetflix(@Header("Authorization") token: String, @Body body: RequestNetflixHiring
    ): Call<ResponseNetflixHiring?>

    /**
     * Calls version 1 of the available-campaign endpoint. getCrossSellingCampaignV3 reaches the v3
     * path through a suspend call and a different DTO.
     */
    @GET("/bff-marketplace-multicanal/v1/cross-selling/customer/available-campaign")
    @Headers("Content-Type: application/json")
    fun getAvailableCrossSellingCampaign(@Header("Authorization") token: String, @Header("channelcode") channelCode: String
    ): Call<CrossSellingResponse>

    /**
     * Kotlin fills in the defaults before Retrofit sees the call, so all five query values are
     * always sent. With every default the query is
     * productType=1&withOutOfStock=false&pageSize=200&currentPage=1&sortOrders=-.
     */
    @GET("/bff-marketplace-multicanal/v1/catalog/content/getListReduced")
    @Headers("Content-Type: application/json")
    fun getDevicesCatalog(
        @Header("Authorization") token: String,
        @Header("channelcode") channelCode: String,
        @Query("productType") productType: Int = 1,
        @Query("withOutOfStock") withOutOfStock: Boolean = false,
        @Query("pageSize") pageSize: Int = 200,
        @Query("currentPage") currentPage: Int = 1,
        @Query("sortOrders") sortOrders: String = "-"
    ): Call<DeviceCatalogResponse>

    /**
     * Retrofit URL-encodes the sku value and places it in the {sku} segment. Kotlin fills in the
     * defaults, so a call with only sku ABC requests
     * .../getListReduced/ABC?productType=1&withOutOfStock=true. withOutOfStock defaults to true
     * here but to false in getDevicesCatalog.
     */
    @GET("/bff-marketplace-multicanal/v1/catalog/content/getListReduced/{sku}")
    @Headers("Content-Type: application/json")
    fun getDeviceDetail(
        @Header("Authorization") token: String,
        @Header("channelcode") channelCode: String,
        @Path("sku") sku: String,
        @Query("productType") productType: Int = 1,
        @Query("withOutOfStock") withOutOfStock: Boolean = true
    ): Call<DeviceDetailResponse>

    /**
     * The path has no leading slash, so it resolves under the base URL's path. A non-2xx reply
     * comes back in the Response rather than as an exception.
     */
    @GET("bff-marketplace-multicanal/v3/cross-selling/customer/available-campaign")
    @Headers("Content-Type: application/json")
    suspend fun getCrossSellingCampaignV3(
        @Header("Authorization") token: String,
        @Header("channelcode") channelCode: String
    ): Response<AvailableCampaignDTO>

    // Tienda - Shopping Cart
    @POST("bff-marketplace-multicanal/v1/new-line/shipping-methods")
    @Headers("Content-Type: application/json")
    suspend fun getShippingMethods(
        @Header("Authorization") token: String,
        @Body request: CheckoutRequest
    ): ShippingMethodsDTO

    /**
     * All three query values are required and always sent. The suspend call returns the bare
     * StoresDTO, so an HTTP error surfaces as an HttpException in the calling coroutine.
     */
    @GET("bff-marketplace-multicanal/v1/new-line/pickup-stores")
    @Headers("Content-Type: application/json")
    suspend fun getPickupStores(
        @Header("Authorization") token: String,
        @Query("cartId") cartId: String,
        @Query("regionId") regionId: Int,
        @Query("commune") commune: String
    ): StoresDTO

    /**
     * Posts a ConvertiaCallRequest body and reads the reply as ConvertiaCallResponse.
     */
    @POST("/customer/migration/migrationRegister")
    @Headers("Content-Type: application/json")
    fun registerMigration(
        @Header("Authorization") token: String,
        @Body body: ConvertiaCallRequest
    ): Call<ConvertiaCallResponse>

    /**
     * Sends only Authorization and reads migration offers as MigracionResponse.
     */
    @GET("/customer/migration/offers")
    @Headers("Content-Type: application/json")
    fun getMigrationOffers(
        @Header("Authorization") token: String
    ): Call<MigracionResponse>

    /**
     * Sends only Authorization and reads change-plan offers as ChangePlanOffersResponse.
     */
    @GET("/customer/change-plan/offers")
    @Headers("Content-Type: application/json")
    fun getChangePlanOffers(
        @Header("Authorization") token: String
    ): Call<ChangePlanOffersResponse>

    @POST("/customer/change-plan/registerCredit")
    @Headers("Content-Type: application/json")
    fun registerCredit(
        @Header("Authorization") token: String
    ): Call<RegisterCreditResponse>

    /**
     * Uses GET on the same path that sendSmsVdi posts to, and reads the reply as
     * GetDataChangePlanResponse.
     */
    @GET("/customer/biometric-preflight")
    @Headers("Content-Type: application/json")
    fun getChangePlanData(
        @Header("Authorization") token: String,
    ): Call<GetDataChangePlanResponse>

    /**
     * The body comes before the Authorization header here. Retrofit binds parameters by
     * annotation, so parameter order does not change the request.
     */
    @POST(" auth/paymentUrl")
    @Headers("Content-Type: application/json")
    fun encryptPaymentUrl(
        @Body body: EncryptUrlRequest,
        @Header("Authorization") token: String
        ): Call<EncryptUrlResponse>

    /**
     * Posts a ChangePlanRequest and reads the reply as ChangePlanResponse.
     */
    @POST("/customer/change-plan")
    @Headers("Content-Type: application/json")
    fun changePlan(
        @Header("Authorization") token: String,
        @Body body: ChangePlanRequest
    ): Call<ChangePlanResponse>

    // VDI
    @POST("/customer/init-biometric-transaction")
    @Headers("Content-Type: application/json")
    fun initBiometricTransaction(
        @Body body: InitVDIRequest,
        @Header("Authorization") token: String
    ): Call<InitVDIResponse>

    /**
     * Uses the same URL and body as initBiometricTransaction, and only the reply model differs.
     * The caller picks InitVDICPResponse decoding by calling this method.
     */
    @POST("/customer/init-biometric-transaction")
    @Headers("Content-Type: application/json")
    fun initBiometricTransactionCp(
        @Body body: InitVDIRequest,
        @Header("Authorization") token: String
    ): Call<InitVDICPResponse>

    /**
     * typeFlux and rut are required and are always sent in that order as query values, while the
     * token travels in the Authorization header.
     */
    @GET("/customer/status-biometric-transaction")
    @Headers("Content-Type: application/json")
    fun getBiometricTransactionStatus(
        @Query("typeFlux") typeFlux: String,
        @Query("rut") rut: String,
        @Header("Authorization") token: String
    ): Call<StatusVDIResponse>

    /**
     * Reads the subscriber account as RespuestaMultilinea with only Authorization sent.
     */
    @GET("/bff-app-controller/cuenta-suscriptor")
    @Headers("Content-Type: application/json")
    fun getSubscriberAccount(@Header("Authorization") token: String): Call<RespuestaMultilinea>

    /**
     * Reads the subscriber's client data as CentroCostoNewResponse with only Authorization sent.
     */
    @GET("/bff-app-controller/suscriptor-cliente-obtener")
    @Headers("Content-Type: application/json")
    fun getSubscriberClient(@Header("Authorization") token: String): Call<CentroCostoNewResponse>

    /**
     * Sends the subscriber number as the numeroSuscriptor query and the channel in a canal header.
     * The path sits under /pub/rs at the host root.
     */
    @GET("/pub/rs/v1.0/digital/cliente/suscriptor/segmento/obtener")
    @Headers("Content-Type: application/json")
    fun getSubscriberSegment(
        @Query("numeroSuscriptor") subscriberNumber: String,
        @Header("Authorization") token: String,
        @Header("canal") channel: String
    ): Call<SuscriptorSegmentoObtenerOpResponse>

    /**
     * Uses the same canal header and numeroSuscriptor query as getSubscriberSegment, but decodes
     * into ClientInformationResponse, the model getCustomerInformation also uses.
     */
    @GET("/pub/rs/v1.0/digital/cliente/cliente/informacion/obtener")
    @Headers("Content-Type: application/json")
    fun getClientInformation(
        @Header("Authorization") token: String,
        @Header("canal") channel: String,
        @Query("numeroSuscriptor") subscriberNumber: String
    ): Call<ClientInformationResponse>

    /**
     * Posts a FormClaimRequest and reads the reply as FormClaimResponse.
     */
    @POST("/customer/form-claim")
    @Headers("Content-Type: application/json")
    fun submitFormClaim(
        @Header("Authorization") token: String,
        @Body body: FormClaimRequest
    ): Call<FormClaimResponse>

    /**
     * Declares no Content-Type header, so the body's media type is whatever the converter gives
     * it. Because the bare OrderResponse is returned, an HTTP error throws HttpException in the
     * caller's coroutine.
     */
    @POST("bff-marketplace-multicanal/v1/new-line/create-order")
    suspend fun createNewLineOrder(
        @Header("Authorization") token: String,
        @Body request: CartRequest
    ): OrderResponse

    /**
     * Both query values are required. Because the bare ValidateNumberDTO is returned, a non-2xx
     * reply throws instead of returning.
     */
    @GET("customer/validate-wom-number")
    @Headers("Content-Type: application/json")
    suspend fun validateNumber(
        @Header("Authorization") token: String,
        @Query("cellphone") cellphone: String,
        @Query("scope") scope: String
    ): ValidateNumberDTO

    /**
     * Posts a POQRequest to the new-line path. The bare POQResponseDTO return means HTTP errors
     * throw in the calling coroutine.
     */
    @POST("bff-marketplace-multicanal/v1/new-line/initiate-and-qualify")
    @Headers("Content-Type: application/json")
    suspend fun initiateAndQualifyNewLine(
        @Header("Authorization") token: String,
        @Body body: POQRequest
    ): POQResponseDTO

    /**
     * Posts a ContactCallRequest and returns the bare ContactCallDTO, so a non-2xx reply throws.
     */
    @POST("customer/new-line/contact-call")
    @Headers("Content-Type: application/json")
    suspend fun requestContactCall(
        @Header("Authorization") token: String,
        @Body body: ContactCallRequest
    ): ContactCallDTO

    /**
     * The path sits under /mobile at the host root. A non-2xx reply comes back in the Response
     * rather than as an exception.
     */
    @POST("/mobile/ServiceOrderManagement/sendOTACommandREST/1/sendOTA")
    @Headers("Content-Type: application/json")
    suspend fun sendOtaCommand(
        @Body body: ApnRequest,
        @Header("Authorization") token: String
    ): Response<ApnResponse>

    /**
     * Posts to the same path that getChangePlanData reads with GET.
     */
    @POST("/customer/biometric-preflight")
    @Headers("Content-Type: application/json")
    fun sendSmsVdi(
        @Body body: SendSMSVDIRequest,
        @Header("Authorization") token: String
    ): Call<SendSMSVDIResponse>

    /**
     * Posts a ValidateDebtPortalRequest to the one-click debt path and reads the reply as
     * ValidateDebtPortalResponse.
     */
    @POST("/bff-payment-management/v1/oneclick/debt")
    @Headers("Content-Type: application/json")
    fun validateDebtPortal(
        @Header("Authorization") token: String,
        @Body body: ValidateDebtPortalRequest
    ): Call<ValidateDebtPortalResponse>

    // Card tokens of the one-click payment method; the second header is the customer's session.
    @DELETE("/bff-payment-management/v1/oneclick/card")
    fun deleteBankCardToken(@Header("Authorization") token: String, @Header("X-Authorization") accessToken: String
    ): Call<Any?>

    /**
     * Uses the same URL and headers as deleteBankCardToken and addBankCardToken, and only the HTTP
     * verb, PUT here, differs. None of the three sends a body of its own.
     */
    @PUT("/bff-payment-management/v1/oneclick/card")
    fun editBankCardToken(@Header("Authorization") token: String, @Header("X-Authorization") accessToken: String
    ): Call<Any?>

    @POST("/bff-payment-management/v1/oneclick/card")
    fun addBankCardToken(@Header("Authorization") token: String, @Header("X-Authorization") accessToken: String
    ): Call<Any?>

    /**
     * startDate and endDate are passed as plain strings with no format check here, and alertOffset
     * is always sent. The reply type is Any?, so its shape is left to the caller.
     */
    @GET("/customer/consumption/data")
    fun getDatosConsumption(@Header("Authorization") token: String, @Query("startDate") start: String,
        @Query("endDate") end: String, @Query("alertOffset") alertOffset: Int
    ): Call<Any?>

    /**
     * Unlike getDatosConsumption, it carries the X-Authorization session header and sends no date
     * range, only alertOffset.
     */
    @GET("/customer/consumption")
    fun getConsumptionList(@Header("Authorization") token: String, @Header("X-Authorization") accessToken: String,
        @Query("alertOffset") alertOffset: Int
    ): Call<Any?>

    /**
     * The body is typed Any and the reply Any?, so neither side is checked against a model here.
     */
    @POST("/marketplace/insurance/purchase")
    @Headers("Content-Type: application/json")
    fun purchaseAssurance(@Header("Authorization") token: String, @Body body: Any
    ): Call<Any?>

    /**
     * A POST that reads insurance offers, with an untyped body and an untyped reply.
     */
    @POST("/marketplace/insurance/offers")
    @Headers("Content-Type: application/json")
    fun getAssurance(@Header("Authorization") token: String, @Body body: Any
    ): Call<Any?>

    /**
     * Like the other insurance calls, it takes an untyped body and returns Any?, leaving both
     * shapes to the caller.
     */
    @POST("/marketplace/insurance/pack")
    @Headers("Content-Type: application/json")
    fun getPackByNumber(@Header("Authorization") token: String, @Body body: Any
    ): Call<Any?>
}
