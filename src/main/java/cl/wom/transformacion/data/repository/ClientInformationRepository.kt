/*
 * Wraps ApiRepository calls for customer data, plan changes, credit registration and VDI flows,
 * mostly forwarding arguments unchanged. Only getClientInformation adds logic. It reads a lifetime
 * from the CACHE_FB_CACHE_SERVICIOS config, checks a per-line cache entry, and returns either the
 * cached object or a fresh API response. Some methods rename the target call or reorder arguments
 * on the way through, so a repository signature does not always match the ApiRepository one.
 */
package cl.wom.transformacion.data.repository

import android.content.Context
import app.billing3.WomApiRepository as ApiRepository
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi.SendSMSVDIRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.ChangePlanRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.VerificarCodigoRequest
import cl.wom.transformacion.appwommobile.vdi.model.json.claim.FormClaimRequest
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.firebase.cache.CacheServicios
import cl.wom.transformacion.model.vdi.InitVDIRequest

class ClientInformationRepository(
    private val apiServices: ApiRepository
) {
    suspend fun changePlan(
        accessToken: String,
        changePlanRequest: ChangePlanRequest
    ) = apiServices.changePlan(accessToken, changePlanRequest)

    suspend fun getDebtStatus(token: String) =
        apiServices.getDebtStatus(token)

    /**
     * Passing useCache = false always forces the network call.
     */
    suspend fun getClientInformation(
        context: Context,
        token: String,
        channel: String,
        phoneNumber: String,
        useCache: Boolean
    ): ClientInformationResponse {
        // The lifetime is datosCliente, or 86400 when the config or that field is absent. The
        // cached read passes the line as a suffix, and it must name the same entry as the key
        // built for the check.
        var clientInformationResponse: ClientInformationResponse
        val cacheServicioCliente =
            FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CACHE_SERVICIOS") as CacheServicios?
        val time = cacheServicioCliente?.datosCliente ?: 86400
        // Validity is checked even when useCache is false, though the result is then
        // ignored.
        val status = CacheWomUtil.isCacheStoredAndValid(
            context, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW" + phoneNumber, time
        )

        // The cache is only used when it is valid and the caller allows it
        if (!useCache || !status) {
            // For example, useCache true with a valid entry takes the cache branch, while useCache
            // false comes here even when the entry is valid.
            AppLogger.e("AppMobile", "[ClientInformationRepository] getClientInformationObserver se carga informacion de servicio")
            clientInformationResponse = apiServices.getClientInformation(token, channel, phoneNumber)
        } else {
            AppLogger.e("AppMobile", "[ClientInformationRepository] getClientInformationObserver se carga informacion de cache")
            // A cached value that is null or not a ClientInformationResponse makes this cast
            // throw.
            clientInformationResponse = ServiceCacheParser.getCachedDataWithSuffix(
                context, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", phoneNumber
            ) as ClientInformationResponse
        }

        return clientInformationResponse
    }

    suspend fun getCustomerInformation(token: String) =
        apiServices.getCustomerInformation(token)

    /**
     * Delegates to ApiRepository.initVdiCp, with the request before the token.
     */
    suspend fun initVdi(initVDIRequest: InitVDIRequest, token: String) =
        apiServices.initVdiCp(initVDIRequest, token)

    /**
     * getChangePlanOffers and loadChangePlanOffers both call ApiRepository.loadChangePlanOffers,
     * so they return the same data.
     */
    suspend fun getChangePlanOffers(token: String) =
        apiServices.loadChangePlanOffers(token)

    suspend fun loadChangePlanOffers(token: String) =
        apiServices.loadChangePlanOffers(token)

    suspend fun registerCredit(token: String) =
        apiServices.registerCredit(token)

    /**
     * Delegates to ApiRepository.requestCode, with the body first and the token second.
     */
    suspend fun requestPlanCode(body: SolicitarCodigoRequest, accessToken: String) =
        apiServices.requestCode(body, accessToken)

    /**
     * sendSmsVdi takes the token first, the reverse of this method's parameters.
     */
    suspend fun sendVdiSms(smsVDIRequest: SendSMSVDIRequest, token: String) =
        apiServices.sendSmsVdi(token, smsVDIRequest)

    /**
     * Arguments pass through in the same order: typeFlux, rut, then token.
     */
    suspend fun getVdiStatus(typeFlux: String, rut: String, token: String) =
        apiServices.getVdiStatus(typeFlux, rut, token)

    /**
     * Maps to submitFormClaim, keeping the token first.
     */
    suspend fun submitVdiClaim(token: String, formClaimRequest: FormClaimRequest) =
        apiServices.submitFormClaim(token, formClaimRequest)

    /**
     * Forwards to verifyCode with the body before the token, the same order requestPlanCode uses.
     */
    suspend fun verifyPlanCode(body: VerificarCodigoRequest, accessToken: String) =
        apiServices.verifyCode(body, accessToken)
}
