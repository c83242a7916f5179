/*
 * Fetches news for one phone line over HTTP and saves the response in a cache keyed by that line.
 * The request is skipped while the cached entry for the line is still valid. Token setup, URL
 * lookup, the GET call and the cache save run in order inside one try block. On a 401 failure the
 * session is marked invalid and the method calls itself with one less retry.
 */
package news

import android.content.Context
import cl.wom.transformacion.appwommobile.tienda.news.model.json.NewsRequest
import cl.wom.transformacion.appwommobile.tienda.news.model.json.NewsResponse
import cl.wom.transformacion.helpers.AuthHeaders
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceTokenProvider
import cl.wom.transformacion.helpers.SessionHelper
import cl.wom.transformacion.helpers.WomException
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.TokenTO
import cl.wom.transformacion.model.firebase.cache.CacheServicios
import cl.wom.transformacion.services.HttpServicesException
import app.services.HttpServices

/**
 * Helper for calling the News Por Linea service.
 */
object NewsServiceHelper {

    @JvmStatic
    @Throws(WomException::class)
    fun loadNewsForLine(context: Context?, retry: Int, request: NewsRequest) {
        // Runs outside the try block, so a failed parse or cast here reaches the caller instead of
        // being caught below.
        val cache = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CACHE_SERVICIOS") as CacheServicios
        val newsPorLineaFb = cache.newsPorLinea
        // The line number acts as the cache key suffix, so each line has its own validity and its
        // own stored response.
        val valida = CacheWomUtil.isCacheValidForKeys(context, "CACHE_NEWS_POR_LINEA", request.linea, newsPorLineaFb)
        if (!valida) {
            val service = HttpServices(context)
            try {
                val sesion = PreferencesManager(context)
                val tokenTO: TokenTO = TokenTO("TOKEN_NEWS_POR_LINEA", "", "password")
                // Token setup for the service runs before the token is read under the same key on
                // the next lines.
                ServiceTokenProvider.loadTokenForService("news_por_linea", context, tokenTO)
                var response: NewsResponse? = null
                val tokenTO2 = TokenTO("TOKEN_NEWS_POR_LINEA", "", "password")
                val tokenActivo = AuthHeaders.getAuthToken(context, "TOKEN_NEWS_POR_LINEA")
                var endpoint = ServiceTokenProvider.getServiceUrl("news_por_linea", context)
                endpoint = endpoint.replace("{msisdn}", request.linea)
                val finalEndpoint: String = endpoint
                response = service.callWithoutToken("GET", finalEndpoint, "", tokenActivo, NewsResponse::class.java, 100000, "application/json") as NewsResponse
                WomUtil.logDebug("AppWomMobile", "[ServiciosNewsUtil] [SERVICE] servicioNewsPorLinea: URL " + finalEndpoint)
                // The cache is written only after the call returns, so a failed request leaves any
                // earlier cached response unchanged.
                CacheWomUtil.saveCacheWithSuffix(context, response, "CACHE_NEWS_POR_LINEA", request.linea)
                WomUtil.logDebug("AppWomMobile", "[ServiciosNewsUtil] servicioNewsPorLinea:  [SERVICE] response " + WomUtil.toPrettyJson(response))
            } catch (e: HttpServicesException) {
                // Retries happen only for a 401 while the budget is positive. With retry 2 there
                // can be up to two more attempts; with retry 0 the 401 ends the call with no
                // further request.
                if (retry > 0 && e.message!!.contains("401 Unauthorized")) {
                    WomUtil.logDebug("AppWomMobile", "[ServiciosNewsUtil] [SERVICE] servicioNewsPorLinea: sin autorizacion para invocar servicio")
                    WomUtil.logDebug("AppWomMobile", "[ServiciosNewsUtil][SERVICE]  servicioNewsPorLinea: Reintento numero $retry")
                    SessionHelper.setSessionValid(context, false)
                    // The recursive call checks cache validity again before it makes another
                    // request.
                    loadNewsForLine(context, retry - 1, request)
                }
            } catch (e: Exception) {
                // Ignorado
            }
        }
    }
}
