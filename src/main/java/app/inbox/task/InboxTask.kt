/*
 * Resolves the line in the background, loads its news, reads them back from the per-line cache,
 * converts them for the starting screen, then routes the result on the UI thread. The line is
 * resolved in doInBackground and reused by onPostExecute through a shared field, so the background
 * step must run first.
 */
package app.inbox.task

import android.content.Context
import android.os.AsyncTask
import androidx.fragment.app.Fragment
import app.inbox.fragment.InboxFragment
import cl.wom.transformacion.appwommobile.tienda.news.model.json.NewsRequest
import cl.wom.transformacion.appwommobile.tienda.news.model.json.NewsResponse
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.promociones.SegmentoPromocion
import news.NewsServiceHelper
import news.NewsUtil
import store.ui.StoreFragment

/**
 * Loads the news of the client's line (News Por Linea service, cached per line) and hands them to
 * the screen that started it: the news inbox lists them, the store and home screens show their
 * promotion cards.
 */
@Suppress("DEPRECATION")
class InboxTask(
    private val context: Context?,
    private val fragment: Fragment,
    private val text: String
) : AsyncTask<Void, Void, List<SegmentoPromocion>>() {

    /**
     * Written on the worker thread and read later in onPostExecute; stays empty when no cached
     * client data or line exists.
     */
    private var linea: String = ""

    /**
     * The same key drives both the conversion and the display, so they always agree; for example a
     * StoreFragment gives "TIENDA".
     */
    private val screen: String
        get() = when (fragment) {
            is InboxFragment -> "INTERNA"
            is StoreFragment -> "TIENDA"
            else -> "HOME"
        }

    override fun doInBackground(vararg params: Void?): List<SegmentoPromocion> {
        val news = mutableListOf<SegmentoPromocion>()
        try {
            val datos = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
            linea = datos?.linea ?: ""
            // Without a line, neither the service nor the cache is touched and an empty list is
            // returned.
            if (linea.isNotEmpty()) {
                NewsServiceHelper.loadNewsForLine(context, 1, NewsRequest(linea))
                // The news come back from the cache under the line's suffix, not from the load
                // call itself, so the load must finish before this read.
                val response = ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_NEWS_POR_LINEA", linea) as NewsResponse?
                NewsUtil.convertNewsResponse(news, response, screen)
            }
        } catch (e: Exception) {
            // Any failure is only logged, and whatever was already collected (often nothing) is
            // still returned.
            WomUtil.logDebug("AppWomMobile", "[InboxTask] news not loaded: " + e.message)
        }
        return news
    }

    override fun onPostExecute(result: List<SegmentoPromocion>) {
        // Drops the result when the task was cancelled or the fragment is no longer attached.
        if (isCancelled || fragment.context == null) return
        if (fragment is InboxFragment) {
            fragment.showNews(result, linea)
        } else {
            NewsUtil.showNewsForScreen(result, screen, fragment)
        }
    }
}
