/*
 * Declares the Retrofit contract for the app's remote calls. Each method ties one HTTP verb and
 * URL to headers, a body or query and a response model, and Retrofit builds the implementation at
 * runtime. fetchToken is the only suspend method and the only one without an Authorization header.
 * Every other method returns a Call that does nothing until the caller runs execute() or
 * enqueue(). The Authorization string is sent exactly as passed, so any scheme prefix must already
 * be in it.
 */
package network

import fenvoza.FormRequest
import cl.wom.transformacion.appwommobile.beneficios.model.BenefitsResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.alza.AlzaResponseKt
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoByRutRequest
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoNewResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.ClientInvoiceDetail
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.VerificarCodigoRequest
import cl.wom.transformacion.appwommobile.micuenta.historialpagos.model.HistorialDePagosResponse
import cl.wom.transformacion.appwommobile.micuenta.historialpagos.model.RequestHistorialDePago
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo.BolsasPromoResponse
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaResponse
import cl.wom.transformacion.data.remote.model.boleta.InvoiceDetailRequest
import cl.wom.transformacion.data.remote.model.compras.ShoppingHistoryRequest
import cl.wom.transformacion.data.remote.model.compras.ShoppingHistoryResponse
import cl.wom.transformacion.data.remote.model.credit.CreditRequestBody
import cl.wom.transformacion.data.remote.model.misequipos.MisEquiposResponse
import cl.wom.transformacion.data.remote.model.multilinea.RespuestaMultilinea
import cl.wom.transformacion.data.remote.model.recargacontrafactura.RechargeInvoiceRequest
import cl.wom.transformacion.data.remote.model.recargacontrafactura.RechargeInvoiceResponse
import cl.wom.transformacion.data.remote.model.seguros.CreditCheckRequest
import cl.wom.transformacion.data.remote.model.seguros.InfoInsuranceRequest
import cl.wom.transformacion.data.remote.model.seguros.OfferingInsuranceRequest
import cl.wom.transformacion.data.remote.model.seguros.ProcessAcceptaRequest
import cl.wom.transformacion.data.remote.model.seguros.creditcheck.CreditCheckResponse
import cl.wom.transformacion.data.remote.model.seguros.generatepdfandorder.GeneratePdfandOrderResponse
import cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance.InfoInsuranceResponse
import cl.wom.transformacion.data.remote.model.seguros.getofferinginsurance.OfferingInsuranceResponse
import cl.wom.transformacion.data.remote.model.seguros.processacepta.ProcessAcceptaResponse
import cl.wom.transformacion.data.remote.model.seguros.request.GeneratePdfandOrderRequest
import cl.wom.transformacion.data.remote.model.subscription.SubscriptionResponse
import cl.wom.transformacion.data.remote.model.subscription.UnsubscribeRequest
import cl.wom.transformacion.data.remote.model.tracking.TrackingRequest
import cl.wom.transformacion.data.remote.model.womchekota.OtaStatusResponse
import cl.wom.transformacion.data.remote.model.womchekota.request.OtaUpdateRequest
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.balance.DetailBalanceResponse
import cl.wom.transformacion.model.boleta.ClaimRequest
import cl.wom.transformacion.model.boleta.ClaimResponse
import cl.wom.transformacion.model.bolsas.PlanCategoriesResponse
import cl.wom.transformacion.model.fenvoza.SubscriberHistoryResponseKt
import cl.wom.transformacion.model.credit.CreditResponse
import cl.wom.transformacion.model.json.token.TokenResponseKt
import cl.wom.transformacion.model.migracion.ConvertiaRequest
import cl.wom.transformacion.model.migracion.ConvertiaResponse
import cl.wom.transformacion.model.migracion.MigracionLockedResponse
import cl.wom.transformacion.model.migracion.MigracionOnlineRequest
import cl.wom.transformacion.model.migracion.MigracionOnlineResponse
import cl.wom.transformacion.model.migracion.MigracionResponse
import cl.wom.transformacion.model.migracion.MigracionValidateRutResponse
import cl.wom.transformacion.model.migracion.MigrationRutRequest
import cl.wom.transformacion.model.record.RecordsResponse
import cl.wom.transformacion.model.roaming.RoamingActivacionResponse
import cl.wom.transformacion.model.roaming.RoamingConsultResponse
import cl.wom.transformacion.model.tracking.TrackingResponse

import com.google.gson.JsonObject

import java.util.ArrayList

import lockedcustomer.AttachmentData

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths that start with a slash resolve against the host root of the Retrofit base URL, dropping
 * any base path; paths without one, such as "ocp/srv40333-1-0/rest/checkCredit", are appended to
 * the base URL's path. Moving a slash therefore changes the target.
 */
interface ApiService {

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/auth/realms/3scale/protocol/openid-connect/token")
    suspend fun fetchToken(@Body body: String): Response<TokenResponseKt>

    /**
     * A Call can be run only once, so a retry needs clone(). Authorization comes after the body
     * here, which matters only to call sites because Retrofit binds parameters by annotation.
     */
    @Headers("Content-Type: application/json")
    @POST("public/integration/process")
    fun submitConversion(
        @Body body: ConvertiaRequest,
        @Header("Authorization") authorization: String
    ): Call<ConvertiaResponse>

    /**
     * This is the first of five POSTs under the same relative prefix. They differ only in the last
     * path segment and the request and response models.
     */
    @Headers("Content-Type: application/json")
    @POST("ocp/srv40333-1-0/rest/checkCredit")
    fun checkCredit(
        @Body body: CreditCheckRequest,
        @Header("Authorization") authorization: String
    ): Call<CreditCheckResponse>

    /**
     * A typed body goes in and a typed model comes back. The path segment must match the server's
     * casing exactly.
     */
    @Headers("Content-Type: application/json")
    @POST("ocp/srv40333-1-0/rest/getOfferingInsurance")
    fun getInsuranceOffering(
        @Body body: OfferingInsuranceRequest,
        @Header("Authorization") authorization: String
    ): Call<OfferingInsuranceResponse>

    /**
     * The mixed casing in "generatePDFandOrder" is part of the path and is sent as written.
     */
    @Headers("Content-Type: application/json")
    @POST("ocp/srv40333-1-0/rest/generatePDFandOrder")
    fun generatePdfAndOrder(
        @Body body: GeneratePdfandOrderRequest,
        @Header("Authorization") authorization: String
    ): Call<GeneratePdfandOrderResponse>

    /**
     * Same prefix and header pair as the other four methods in this group.
     */
    @Headers("Content-Type: application/json")
    @POST("ocp/srv40333-1-0/rest/processAcepta")
    fun processInsuranceAcceptance(
        @Body body: ProcessAcceptaRequest,
        @Header("Authorization") authorization: String
    ): Call<ProcessAcceptaResponse>

    /**
     * This is the last method under the shared relative prefix. Like the others, it sends no canal
     * header.
     */
    @Headers("Content-Type: application/json")
    @POST("ocp/srv40333-1-0/rest/getInfoInsurance")
    fun getInsuranceInfo(
        @Body body: InfoInsuranceRequest,
        @Header("Authorization") authorization: String
    ): Call<InfoInsuranceResponse>

    /**
     * The body is a raw Gson JsonObject, so the compiler checks nothing about the request shape.
     * Whatever the caller builds is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/womv/rs/servicio/v1.0/suscriptor/traficodetallado")
    fun getDetailedTraffic(
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String,
        @Body body: JsonObject
    ): Call<RecordsResponse>

    /**
     * getOtaStatus uses this same URL and response model, so only the verb tells the server
     * whether to change the status or read it. msisdn is percent-encoded into one segment, so a
     * "/" in it cannot add path segments.
     */
    @Headers("Content-Type: application/json")
    @PATCH("ocp/service/srv40278-1-0/rest/serviceActivationAndConfiguration/service/{msisdn}")
    fun updateOtaStatus(
        @Body body: OtaUpdateRequest,
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String
    ): Call<OtaStatusResponse>

    @GET("ocp/service/srv40278-1-0/rest/serviceActivationAndConfiguration/service/{msisdn}")
    @Headers("Content-Type: application/json")
    fun getOtaStatus(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String
    ): Call<OtaStatusResponse>

    /**
     * rut is appended after the trailing slash. For example, rut "1" gives
     * ".../cuenta/suscriptor/?rut=1".
     */
    @GET("/womv/rs/cliente/v1.0/cuenta/suscriptor/")
    @Headers("Content-Type: application/json")
    fun getSubscriberAccounts(
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String,
        @Query("rut") rut: String
    ): Call<RespuestaMultilinea>

    /**
     * This is the same URL as getSubscriberAccounts. Queries are appended in declaration order:
     * rut "1", numeroPagina "2" and cantidadRegistros "10" give
     * "?rut=1&numeroPagina=2&cantidadRegistros=10". The paging values are Strings, so the caller
     * formats the numbers.
     */
    @GET("/womv/rs/cliente/v1.0/cuenta/suscriptor/")
    @Headers("Content-Type: application/json")
    fun getSubscriberAccountsPaged(
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String,
        @Query("rut") rut: String,
        @Query("numeroPagina") numeroPagina: String,
        @Query("cantidadRegistros") cantidadRegistros: String
    ): Call<RespuestaMultilinea>

    /**
     * detalle=true is fixed in the URL, and Retrofit appends the dynamic query after it. For
     * example, numeroSuscriptor "5" gives "...obtener?detalle=true&numeroSuscriptor=5".
     */
    @GET("/pub/rs/v1.0/digital/producto/suscriptor/balancedetallado/obtener?detalle=true")
    @Headers("Content-Type: application/json")
    fun getDetailedBalance(
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String,
        @Query("numeroSuscriptor") numeroSuscriptor: String
    ): Call<DetailBalanceResponse>

    /**
     * This endpoint takes its channel in a header named "channel", not the "canal" header most
     * methods here send. Passing the value under the other name would not reach the server under
     * the expected key.
     */
    @POST("/ocp/customer/srv40409-1-0/rest/getpaymenthistory")
    @Headers("Content-Type: application/json")
    fun getPaymentHistory(
        @Body body: RequestHistorialDePago,
        @Header("Authorization") authorization: String,
        @Header("channel") channel: String
    ): Call<HistorialDePagosResponse>

    /**
     * The body is labelled application/json by the static header, so FormRequest goes through the
     * JSON converter path and is not form-encoded.
     */
    @POST("/ocp/srv40066-1-0/rest/getcarrierbillingpurchasehistory")
    @Headers("Content-Type: application/json")
    fun getFenvoZaHistory(
        @Header("Authorization") authorization: String,
        @Body requestBody: FormRequest
    ): Call<SubscriberHistoryResponseKt>

    /**
     * The response type is a bare ArrayList, so the JSON top level must be an array. An object
     * wrapping the list would fail to convert.
     */
    @Headers("Content-Type: application/json")
    @POST("/ocp/SRV40374-1-0/rest/customerBillResume/getInvoiceDetail")
    fun getInvoiceDetails(
        @Body body: InvoiceDetailRequest,
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String
    ): Call<ArrayList<ClientInvoiceDetail>>

    /**
     * The lookup keys travel in the POST body rather than in a query string, unlike the GET
     * lookups nearby.
     */
    @Headers("Content-Type: application/json")
    @POST("/pub/rs/v1.0/digital/empresa/cliente/facturahistorico/obtener")
    fun getInvoiceHistoryByRut(
        @Body body: ClienteFacturaHistoricoByRutRequest,
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String
    ): Call<ClienteFacturaHistoricoObtenerOpResponse>

    /**
     * This URL is shared with getClientInformationBySubscriber. Only the query key differs, so
     * each call sends exactly one of numeroDocumento or numeroSuscriptor.
     */
    @GET("/pub/rs/v1.0/digital/cliente/cliente/informacion/obtener")
    @Headers("Content-Type: application/json")
    fun getClientInformation(
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String,
        @Query("numeroDocumento") numeroDocumento: String
    ): Call<ClientInformationResponse>

    /**
     * Same as getClientInformation, but it filters by numeroSuscriptor.
     */
    @GET("/pub/rs/v1.0/digital/cliente/cliente/informacion/obtener")
    @Headers("Content-Type: application/json")
    fun getClientInformationBySubscriber(
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String,
        @Query("numeroSuscriptor") numeroSuscriptor: String
    ): Call<ClientInformationResponse>

    /**
     * This is an absolute path, unlike checkCredit's relative one. It sends only Authorization,
     * with no canal header.
     */
    @POST("/ocp/engparty/srv40222-2-0/rest/authorizecreditscore/authorizecredit")
    @Headers("Content-Type: application/json")
    fun authorizeCredit(
        @Body body: CreditRequestBody,
        @Header("Authorization") authorization: String
    ): Call<CreditResponse>

    /**
     * The body is declared Any, so nothing checks its shape at compile time; the converter
     * serializes whatever object is passed. The verb is PUT, not POST.
     */
    @PUT("/pub/rs/v1.0/digital/venta/suscriptor/complementario/modificar")
    @Headers("Content-Type: application/json")
    fun modifyComplementaryService(
        @Body body: Any,
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String
    ): Call<RoamingActivacionResponse>

    /**
     * The query parameters are declared before the headers and are appended in that order:
     * numeroSuscriptor, then codigoServicio.
     */
    @GET("/pub/rs/v1.0/digital/producto/suscriptor/complementarioactivo/obtener")
    @Headers("Content-Type: application/json")
    fun getActiveComplementaryServices(
        @Query("numeroSuscriptor") numeroSuscriptor: String,
        @Query("codigoServicio") codigoServicio: String,
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String
    ): Call<RoamingConsultResponse>

    /**
     * It takes one subscriber query plus the usual Authorization and canal headers.
     */
    @GET("/pub/rs/v1.0/digital/producto/plan/categorias/obtener")
    @Headers("Content-Type: application/json")
    fun getPlanCategories(
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String,
        @Query("numeroSuscriptor") numeroSuscriptor: String
    ): Call<PlanCategoriesResponse>

    /**
     * The three queries are appended in declaration order. Retrofit percent-encodes the values, so
     * a space in nombreCategoria is sent as %20.
     */
    @GET("/womv/rs/producto/v2.0/plan/ofertadetallada/obtener")
    @Headers("Content-Type: application/json")
    fun getBundleOfferDetail(
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String,
        @Query("numeroSuscriptor") numeroSuscriptor: String,
        @Query("codigoCategoria") codigoCategoria: String,
        @Query("nombreCategoria") nombreCategoria: String
    ):Call<OfertaBolsaResponse>

    /**
     * Here numeroSuscriptor is a path segment rather than a query, and no canal header is sent.
     */
    @GET("/ocp/srv40393-1-0/rest/bolsPREMMult/App/{numeroSuscriptor}")
    @Headers("Content-Type: application/json")
    fun getPromoBundles(
        @Header("Authorization") authorization: String,
        @Path("numeroSuscriptor") numeroSuscriptor: String
    ): Call<BolsasPromoResponse>

    /**
     * The path has no leading slash, so it is relative to the base path. channel=App is fixed, and
     * type is appended after it: type "x" gives "?channel=App&type=x".
     */
    @GET("ocp/srv40212-1-0/rest/dynamiccontent/news/linea/{msisdn}?channel=App")
    @Headers("Content-Type: application/json")
    fun getNewsByMsisdn(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String,
        @Query("type") type: String
    ): Call<AlzaResponseKt>

    @GET("/ocp/srv40212-1-0/rest/dynamiccontent/news/linea/{phone}?channel=App&type=benefits")
    @Headers("Content-Type: application/json")
    fun getBenefits(
        @Header("Authorization") authorization: String,
        @Path("phone") phone: String
    ): Call<BenefitsResponse>

    /**
     * channel=App is fixed in the URL, and msisdn is encoded into the path segment before it.
     */
    @GET("/ocp/srv40475-1-0/rest/handset/customer/{msisdn}?channel=App")
    @Headers("Content-Type: application/json")
    fun getDevicesByMsisdn(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String
    ): Call<MisEquiposResponse>

    /**
     * This is a relative path like getNewsByMsisdn. numeroDocumento is the only query.
     */
    @GET("womv/rs/ventas/v1.0/suscriptor/cliente/obtener")
    @Headers("Content-Type: application/json")
    fun getCostCenters(
        @Query("numeroDocumento") numeroDocumento: String,
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String
    ): Call<CentroCostoNewResponse>

    /**
     * The trailing slash after infoSale is sent as written; the request goes to that exact path.
     */
    @Headers("Content-Type: application/json")
    @POST("/ocp/customer/srv40346-1-0/rest/queryInfoSaleRecharge/infoSale/")
    fun getShoppingHistory(
        @Body body: ShoppingHistoryRequest,
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String
    ): Call<ShoppingHistoryResponse>

    /**
     * This is a relative path that takes only Authorization and the body.
     */
    @Headers("Content-Type: application/json")
    @POST("ocp/srv40377-1-0/rest/infoState")
    fun getTrackingInfo(
        @Header("Authorization") authorization: String,
        @Body body: TrackingRequest
    ): Call<TrackingResponse>

    /**
     * This shares the lockedcustomer prefix and response model with validateLockedCustomer but
     * uses POST with an AttachmentData body.
     */
    @Headers("Content-Type: application/json")
    @POST("/ocp/customer/srv40340-1-0/rest/lockedcustomer/insert")
    fun insertLockedCustomer(
        @Body body: AttachmentData,
        @Header("Authorization") authorization: String
    ): Call<MigracionLockedResponse>

    /**
     * phoneNumber is percent-encoded into the last path segment.
     */
    @GET("/ocp/customer/srv40340-1-0/rest/lockedcustomer/validate/{phoneNumber}")
    @Headers("Content-Type: application/json")
    fun validateLockedCustomer(
        @Path("phoneNumber") phoneNumber: String,
        @Header("Authorization") authorization: String
    ): Call<MigracionLockedResponse>

    /**
     * This takes no query or body. Authorization is its only input.
     */
    @GET("/customer/migration/offers")
    @Headers("Content-Type: application/json")
    fun getMigrationOffers(
        @Header("Authorization") authorization: String
    ): Call<MigracionResponse>

    /**
     * The rut data goes in a typed body here, not in a query as in getSubscriberAccounts.
     */
    @POST("/customer/migration/rutEvaluation")
    @Headers("Content-Type: application/json")
    fun validateMigrationRut(
        @Header("Authorization") authorization: String,
        @Body body: MigrationRutRequest
    ): Call<MigracionValidateRutResponse>

    /**
     * It posts a typed body and sends no canal header.
     */
    @POST("/customer/migration/onlineHiring")
    @Headers("Content-Type: application/json")
    fun submitOnlineMigration(
        @Body body: MigracionOnlineRequest,
        @Header("Authorization") authorization: String
    ): Call<MigracionOnlineResponse>

    /**
     * verifyActivationCode uses the same URL and response model. The server tells them apart by
     * the verb (POST here, PUT there) and by the request type.
     */
    @POST("/ocp/srv40175-2-0/rest/federatedidentity")
    @Headers("Content-Type: application/json")
    fun requestActivationCode(
        @Body body: SolicitarCodigoRequest,
        @Header("Authorization") authorization: String
    ): Call<SolicitarCodigoResponse>

    /**
     * Only the PUT verb and the VerificarCodigoRequest body separate this from
     * requestActivationCode.
     */
    @PUT("/ocp/srv40175-2-0/rest/federatedidentity")
    @Headers("Content-Type: application/json")
    fun verifyActivationCode(
        @Body body: VerificarCodigoRequest,
        @Header("Authorization") authorization: String
    ): Call<SolicitarCodigoResponse>

    /**
     * The canal header is required alongside Authorization.
     */
    @POST("/womv/rs/postventa/v1.0/cliente/reclamo/crear")
    @Headers("Content-Type: application/json")
    fun createClaim(
        @Body body: ClaimRequest,
        @Header("Authorization") authorization: String,
        @Header("canal") canal: String
    ): Call<ClaimResponse>

    /**
     * It sends only Authorization and the typed body.
     */
    @POST("/ocp/service/srv40335-1-0/rest/rechargeagainstoinvoice/rechargeagainstoinvoice")
    @Headers("Content-Type: application/json")
    fun rechargeAgainstInvoice(
        @Body body: RechargeInvoiceRequest,
        @Header("Authorization") authorization: String
    ): Call<RechargeInvoiceResponse>

    /**
     * Authorization precedes the body in the parameter list, which affects only call sites.
     */
    @POST("/marketplace/subscription-sms/v1/unsuscribe")
    @Headers("Content-Type: application/json")
    fun unsubscribeSms(
        @Header("Authorization") authorization: String,
        @Body body: UnsubscribeRequest
    ): Call<SubscriptionResponse>
}
