/*
 * Calls the client-information service for one line and writes the response into the local cache
 * keyed by that line; neither method returns the data. fetchClienteInformacion first asks
 * CacheWomUtil whether the cached entry is still valid and skips the network when it is. Otherwise
 * it validates the status codes before saving. fetchClienteInformacionMultilinea always calls the
 * service, copies the given perfilamiento into the response, saves it under a separate key and
 * then calls ClientDataLoader. Both get the token and URL from ServiceTokenProvider under the same
 * service name, and on a 401 they refresh the session and call themselves again with one fewer
 * attempt.
 */
package app.billing

import android.content.Context
import app.services.HttpServices
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener.ClienteInformacionObtenerResponse
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.AuthHeaders
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PropertiesReader
import cl.wom.transformacion.helpers.ServicesConfig
import cl.wom.transformacion.helpers.ServiceTokenProvider
import cl.wom.transformacion.helpers.SessionHelper
import cl.wom.transformacion.helpers.WomException
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.TokenTO
import cl.wom.transformacion.model.firebase.cache.CacheServicios
import cl.wom.transformacion.services.HttpServicesException

/**
 * Only the companion object carries code; its functions are called on the class name and no
 * instance holds state.
 */
abstract class ServiciosHomeUtil {

    companion object {

        private const val TAG = "AppWomMobile"

        /**
         * retryAttempts counts how many 401 responses may be answered with a session refresh and a
         * new call. With 2, a call that keeps getting 401 runs three times (2, 1, 0), and the
         * third failure becomes a WomException. The cache-validity check receives 86400 when the
         * Firebase cache entry parses to a CacheServicios and 0 when it is null.
         */
        @Throws(WomException::class)
        fun fetchClienteInformacion(
            context: Context?,
            retryAttempts: Int,
            linea: String
        ) {
            // ------------------------------------------------------------------
            // 1. CACHE DE FIREBASE (tecnico)
            // ------------------------------------------------------------------
            val cacheServicios =
                FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CACHE_SERVICIOS") as CacheServicios?

            // ------------------------------------------------------------------
            // 2. COMPROBAR SI LA CACHE API ES VALIDA
            // ------------------------------------------------------------------
            val isCacheValid = CacheWomUtil.isCacheValid(
                context,
                "CACHE_WOMVOLUTION_008_INFO_CLIENTE" + linea,
                if (cacheServicios != null) 86400 else 0
            )

            // A valid entry ends the method here, with no request, no validation and no cache
            // write.
            if (!isCacheValid) {
                // ------------------------------------------------------------------
                // HttpServices PARA LLAMAR SERVICIO
                // ------------------------------------------------------------------
                val httpServices = HttpServices(context)
                // Only HttpServicesException is handled here; the WomException from
                // validateResponse and any other exception leave the method unwrapped.
                try {
                    // ------------------------------------------------------------------
                    // SERVICE (API)
                    // ------------------------------------------------------------------
                    PropertiesReader(context, ServicesConfig.servicesFileName)
                    // Fixed default handed to loadTokenForService; the returned token is what
                    // AuthHeaders puts into the request.
                    val baseToken = TokenTO(
                        "TOKEN_WOMVOLUTION",
                        "",
                        "password"
                    )

                    // USAR ServiceTokenProvider para cargar token
                    val token = ServiceTokenProvider.loadTokenForService(
                        "womvolution_008_info_cliente",
                        context,
                        baseToken
                    )
                    val baseUrl = ServiceTokenProvider.getServiceUrl("womvolution_008_info_cliente", context)

                    // The match is case-sensitive here, so only the exact text {linea} is
                    // replaced. With a line value of abc, a URL ending in /clientes/{linea}
                    // becomes /clientes/abc, and a URL with no placeholder is used unchanged.
                    val url = baseUrl!!.replace("{linea}", linea)
                    AppLogger.debug(TAG, "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtener: URL $url")

                    // GET with an empty body; the token travels only in the headers built from it,
                    // and the result is cast straight to the response type.
                    val clienteInformacionObtenerResponse =
                        httpServices.callWithoutToken(
                            "GET",
                            url,
                            "", AuthHeaders.buildHeaders(context, token),
                            ClienteInformacionObtenerResponse::class.java,
                            100000,
                            "application/json"
                        ) as ClienteInformacionObtenerResponse

                    // ------------------------------------------------------------------
                    // VALIDACION ERRORES
                    // ------------------------------------------------------------------
                    validateResponse(clienteInformacionObtenerResponse)

                    // Runs only after validateResponse returns, so a response with a null or
                    // nonzero status code is never stored by this method. It is given the same
                    // prefix and line used to build the key checked above.
                    CacheWomUtil.saveCacheWithSuffix(
                        context,
                        clienteInformacionObtenerResponse,
                        "CACHE_WOMVOLUTION_008_INFO_CLIENTE",
                        linea
                    )
                    // Logs the whole response as pretty JSON only after it has been validated and
                    // cached.
                    AppLogger.debug(
                        TAG,
                        "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtener: [SERVICE] RESPONSE " + WomUtil.toPrettyJson(
                            clienteInformacionObtenerResponse
                        )
                    )
                } catch (e: HttpServicesException) {
                    //--------------------------------------------
                    //IMPLEMENTACION FALLBACK - INICIO
                    //--------------------------------------------
                    if (retryAttempts > 0 && e.message!!
                            .contains("401 Unauthorized")
                    ) {
                        // With retryAttempts at 0 the && stops before the message is read, so once
                        // retries are used up even a 401 falls to the else branch.
                        AppLogger.debug(TAG, "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtener: sin autorizacion para invocar servicio")
                        // The logged number is the attempts left, so successive retries log
                        // counting down to 1.
                        AppLogger.debug(TAG, "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtener: Reintento numero $retryAttempts")

                        // Actualizar sesion y reintentar
                        SessionHelper.updateSession(
                            context,
                            false
                        )
                        // The recursive call repeats the whole method after the session update,
                        // cache check included. A success there ends this call normally, and a
                        // WomException from it propagates out of this catch.
                        fetchClienteInformacion(context, retryAttempts - 1, linea)

                    } else {
                        // @throws WomException (fallback)
                        AppLogger.error(TAG, "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtener: error al invocar servicio", e)
                        // Reached for every non-401 HTTP failure and for a 401 once retries are
                        // used up; the original exception is passed into the WomException.
                        throw WomException(e)
                    }
                    //--------------------------------------------
                    //IMPLEMENTACION FALLBACK - FINAL
                    //--------------------------------------------
                }
            }
        }


        /**
         * A null response or null estados throws; otherwise every estado must carry the code "0".
         * For codes "0","0" it returns; for "0","1" it throws on the second. An empty estado list
         * passes.
         */
        @Throws(WomException::class)
        private fun validateResponse(response: ClienteInformacionObtenerResponse?) {
            // VALIDACION ERRORES
            val estados = response?.estados
            if (estados == null) {
                AppLogger.warn(TAG, "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtener: validarErroresResponse")
                throw WomException()
            }
            for (estado in estados.estado) {
                val responseCode = estado.codigoRespuesta
                // A missing code is treated the same as a nonzero one.
                if (responseCode == null) {
                    AppLogger.warn(TAG, "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtener: validarErroresResponse")
                    throw WomException()
                }
                if (responseCode != "0") {
                    AppLogger.warn(TAG, "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtener: validarErroresResponse")
                    throw WomException()
                }
            }
        }

        /**
         * Unlike fetchClienteInformacion, this always calls the service, never runs
         * validateResponse, and saves under the _HIJO prefix with the line as suffix. Failures
         * other than HttpServicesException raised in the try are also turned into WomException.
         */
        @Throws(WomException::class)
        fun fetchClienteInformacionMultilinea(
            context: Context?,
            retryAttempts: Int,
            linea: String,
            perfilamiento: String
        ) {
            // ------------------------------------------------------------------
            // HttpServices PARA LLAMAR SERVICIO
            // ------------------------------------------------------------------
            val httpServices = HttpServices(context)
            // The HttpServicesException clause comes first so its 401 handling takes precedence.
            // The broader Exception clause below catches only what is thrown inside this try, not
            // what is thrown inside the first catch.
            try {
                // ------------------------------------------------------------------
                // SERVICE (API)
                // ------------------------------------------------------------------
                PropertiesReader(context, ServicesConfig.servicesFileName)
                val baseToken = TokenTO(
                    "TOKEN_WOMVOLUTION",
                    "",
                    "password"
                )

                // USAR ServiceTokenProvider para cargar token
                val token = ServiceTokenProvider.loadTokenForService(
                    "womvolution_008_info_cliente",
                    context,
                    baseToken
                )
                val baseUrl = ServiceTokenProvider.getServiceUrl("womvolution_008_info_cliente", context)
                // ignoreCase is true here, so {LINEA} or {Linea} is replaced as well, unlike in
                // the single-line method.
                val url = baseUrl!!.replace("{linea}", linea, true)
                AppLogger.debug(
                    TAG,
                    "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtenerMultilinea: URL $url"
                )
                // Same request as the single-line method, but the response is not status-checked.
                // If informacionSuscriptor is null, the perfilamiento assignment is skipped and
                // the response is cached without it.
                val response =
                    httpServices.callWithoutToken(
                        "GET",
                        url,
                        "",
                        AuthHeaders.buildHeaders(context, token),
                        ClienteInformacionObtenerResponse::class.java,
                        100000,
                        "application/json"
                    ) as ClienteInformacionObtenerResponse

                // ------------------------------------------------------------------
                // 3. SETEAR PERFILAMIENTO
                // ------------------------------------------------------------------
                response.informacionSuscriptor?.perfilamiento = perfilamiento

                // ------------------------------------------------------------------
                //4. GUARDAR RESPUESTA EN LA CACHE
                // ------------------------------------------------------------------
                CacheWomUtil.saveCacheWithSuffix(
                    context,
                    response,
                    "CACHE_WOMVOLUTION_008_INFO_CLIENTE_HIJO",
                    linea
                )

                // ------------------------------------------------------------------
                // 5. MARCAR LA LINEA COMO CARGADA
                // ------------------------------------------------------------------
                ClientDataLoader.loadClientData(
                    context,
                    true,
                    linea
                )
                // Logged only after both the cache write and the ClientDataLoader call return.
                AppLogger.debug(
                    TAG,
                    "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtenerMultilinea: [SERVICE] RESPONSE " + WomUtil.toPrettyJson(
                        response
                    )
                )
            }
            catch (e: HttpServicesException) {
                //--------------------------------------------
                //IMPLEMENTACION FALLBACK - INICIO
                //--------------------------------------------
                if (retryAttempts > 0 && e.message!!.contains("401 Unauthorized")) {
                    AppLogger.debug(TAG, "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtenerMultilinea: sin autorizacion para invocar servicio")
                    AppLogger.debug(TAG, "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtenerMultilinea: Reintento numero $retryAttempts")

                    // Actualizar sesion y reintentar
                    SessionHelper.updateSession(
                        context,
                        false
                    )
                    // The retry repeats the full request, the perfilamiento copy, the cache write
                    // and the loader call with one fewer attempt.
                    fetchClienteInformacionMultilinea(context, retryAttempts - 1, linea, perfilamiento)

                } else {
                    // @throws WomException (fallback)
                    AppLogger.error(TAG, "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtenerMultilinea: error al invocar servicio", e)
                    // Thrown from inside a catch clause, so the catch (Exception) below does not
                    // wrap it a second time.
                    throw WomException(e)
                }
                //--------------------------------------------
                //IMPLEMENTACION FALLBACK - FINAL
                //--------------------------------------------
            } catch (e: Exception) {
                // @throws WomException (fallback)
                AppLogger.error(TAG, "[ServiciosHomeUtil] [SERVICE] servicioClienteInformacionObtenerMultilinea: error al invocar servicio", e)
                // Wraps everything else raised in the try, such as a failed cast or an exception
                // from the cache write or ClientDataLoader.
                throw WomException(e)
            }
        }
    }
}
