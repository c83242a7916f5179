/*
 * Shows a card-management web portal inside a WebView, reached through a redirect page on the auth
 * host that receives a refresh token in the URL fragment. onCreate sets up the WebView and
 * installs a client that closes the screen whenever navigation, a history update or a main-frame
 * error lands on an exit URL. It then resolves the token and loads the portal URL. The token
 * source depends on the cached customer segment that getPrepaidStatus reads, and
 * resolveRefreshToken throws when no token is stored, which makes onCreate finish before anything
 * loads.
 */
package cl.wom.transformacion.appwommobile.micuenta.mistarjetas.webview

import android.app.AlertDialog
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.auth2.TokenStorage
import app.billing.ActivityConfigurator
import app.binding.ActivityMisTarjetasWebViewBinding
import app.utils.ViewUtils
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import kotlinx.coroutines.launch
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class MisTarjetasWebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityMisTarjetasWebViewBinding
    private var preferences: PreferencesManager? = null
    /**
     * Full URL loaded in onCreate, token fragment included; it stays empty if onCreate finishes
     * early for lack of a token.
     */
    private var portalUrl: String = ""

    /**
     * Walks back through the page history first, so the activity closes only once the WebView has
     * nothing left to go back to.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMisTarjetasWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityConfigurator.configure(this)
        preferences = PreferencesManager(this)

        // The launch does not block, so the WebView setup and loadUrl below continue without
        // waiting for initTrustStore.
        lifecycleScope.launch {
            initTrustStore(packageName)
        }

        with(binding.webView.settings) {
            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptCanOpenWindowsAutomatically = true
        }

        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isScrollContainer = false
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.webView.webViewClient = object : WebViewClient() {
            // Also sees in-page history changes that never pass through shouldOverrideUrlLoading.
            // The log cuts the fragment because the initial URL carries the refresh token there.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                AppLogger.b("MIS_TARJETAS", "Visited: ${url?.substringBefore('#')} reload=$isReload")
                if (isExitUrl(url)) {
                    finish()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the loading indicator shown just before the token is resolved.
                ViewUtils.hide(binding.headerBinding.cargando)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only a failing main-frame load of an exit URL closes the screen, so a broken
                // exit redirect still ends the flow instead of showing an error page. Subresource
                // failures fall through to the default handling.
                if (request.isForMainFrame && isExitUrl(request.url.toString())) {
                    view.stopLoading()
                    finish()
                    return
                }
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                // Same exit rule as above for HTTP error statuses, for example an exit URL
                // answering 404.
                if (request.isForMainFrame && isExitUrl(request.url.toString())) {
                    view.stopLoading()
                    finish()
                    return
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError
            ) {
                try {
                    val builder = AlertDialog.Builder(this@MisTarjetasWebViewActivity)
                    var message = "SSL Certificate error."
                    // Untrusted-issuer errors go to the manual chain check in the else branch.
                    // Not-yet-valid, expired and host-mismatch errors get a dialog with a tailored
                    // message, and any other code keeps the generic one.
                    if (error.primaryError != SslError.SSL_UNTRUSTED) {
                        when (error.primaryError) {
                            SslError.SSL_NOTYETVALID -> {
                                message = "El certificado aún no es válido."
                            }

                            SslError.SSL_EXPIRED -> {
                                message = "El certificado ha caducado."
                            }

                            SslError.SSL_IDMISMATCH -> {
                                message = "El certificado no coincide con el nombre de host."
                            }
                        }
                        builder.setTitle("SSL Error de certificado")
                        builder.setMessage(message)
                        builder.setPositiveButton("continuar") { _, _ ->
                            handler.proceed()
                        }
                        builder.setPositiveButton("cancelar") { _, _ ->
                            handler.cancel()
                        }
                        builder.create().show()
                    } else {
                        // Reads the SslCertificate's mX509Certificate field by reflection to get
                        // an X509Certificate. The certificate passes if any X509TrustManager from
                        // tmf accepts it as a one-element chain. Any exception on the way,
                        // including tmf being null at the !!, gives false.
                        val certificate = error.certificate
                        val passVerify = try {
                            val x509CertificateField =
                                certificate.javaClass.getDeclaredField("mX509Certificate")
                            x509CertificateField.isAccessible = true
                            val x509Certificate = x509CertificateField.get(certificate)
                            val certChain = arrayOf(x509Certificate as X509Certificate)
                            val tmf = tmf!!
                            tmf.trustManagers.any { trustManager ->
                                if (trustManager is X509TrustManager) {
                                    try {
                                        trustManager.checkServerTrusted(certChain, "generic")
                                        true
                                    } catch (e: Exception) {
                                        false
                                    }
                                } else {
                                    false
                                }
                            }
                        } catch (e: Exception) {
                            false
                        }
                        AppLogger.e("lala", "onReceivedSslError error: ${error.url} passVerify: $passVerify")
                        // A certificate that passes the check is still refused when the error also
                        // reports a host-name mismatch; the refusal dialog offers only cancel.
                        if (passVerify && !error.hasError(SslError.SSL_IDMISMATCH)) {
                            handler.proceed()
                        } else {
                            builder.setTitle("SSL Error de certificado")
                            builder.setMessage("La autoridad de certificación no es de confianza.")
                            builder.setNegativeButton("cancelar") { _, _ ->
                                handler.cancel()
                            }
                            builder.create().show()
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Returning true stops the WebView from loading the URL. Every other path returns
            // false, so the URL still loads even after finish() or the WhatsApp hand-off, and a
            // null url thrown at the !! is swallowed.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    if (isExitUrl(url)) {
                        finish()
                        return true
                    }

                    url!!
                    if (url == "https://app.carrier.example/home" || url.startsWith("whatsapp://send/")) {
                        finish()
                    }
                    // Any api.whatsapp.com link is replaced by a chat opened through WomUtil with
                    // a fixed text and number; the link's own parameters are ignored.
                    if (url.startsWith("https://api.whatsapp.com/")) {
                        WomUtil.sendWhatsappMessage(
                            this@MisTarjetasWebViewActivity,
                            "Hola necesito ayuda",
                            "56900000000"
                        )
                    }
                } catch (e: Exception) {
                }
                return false
            }
        }

        // Stays visible until onPageFinished fires for the first page.
        ViewUtils.show(binding.headerBinding.cargando)

        // Without a token the screen closes before any URL is built or loaded.
        val refreshToken = try {
            resolveRefreshToken()
        } catch (e: IllegalStateException) {
            AppLogger.d("MIS_TARJETAS", "Refresh token no disponible", e)
            finish()
            return
        }
        val base = getAuthBaseUrl()
        val targetPath = "${getPortalBaseUrl()}/payment-methods"

        portalUrl = "$base/portal-redirect/?path=$targetPath#$refreshToken"
        // Logs only the token length and the URL without its fragment, so the token itself stays
        // out of the log.
        AppLogger.e("MIS_TARJETAS", "prepaid=${getPrepaidStatus()} tokenLen=${refreshToken.length} url=$base/portal-redirect/?path=$targetPath")

        // Puts a blank HTML document in the view before the portal request starts.
        binding.webView.loadData("", "text/html", null)
        binding.webView.loadUrl(portalUrl)

        binding.rightImage.setOnClickListener {
            onCloseClick(it)
        }

        binding.captionText.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun getAuthBaseUrl(): String {
        return "https://auth.carrier.example"
    }

    private fun getPortalBaseUrl(): String {
        return "https://payments.carrier.example"
    }

    /**
     * Three-way result: true when the cached segment equals PREPAID in any letter case, false for
     * any other non-blank segment, and null when the cache entry is missing or not a
     * WOMVDatosClienteTO, the segment is blank, or reading throws. For example, "prepaid" gives
     * true and "POSTPAID" gives false.
     */
    private fun getPrepaidStatus(): Boolean? {
        return try {
            val datosCliente = CacheWomUtil.getCachedData(
                this,
                "CACHE_WOMV_DATOS_CLIENTE"
            ) as? WOMVDatosClienteTO
            AppLogger.b("MIS_TARJETAS", "CACHE_WOMV_DATOS_CLIENTE present=${datosCliente != null} tipoSegmento=${datosCliente?.tipoSegmento}")
            when {
                // equals on a null receiver returns false, so a missing cache entry falls through
                // to the blank check and yields null.
                datosCliente?.tipoSegmento.equals("PREPAID", ignoreCase = true) -> true
                datosCliente?.tipoSegmento.isNullOrBlank() -> null
                else -> false
            }
        } catch (e: Exception) {
            AppLogger.d("MIS_TARJETAS", "Error leyendo cache datos cliente", e)
            null
        }
    }

    private fun resolveRefreshToken(): String {
        val tokenStorage = TokenStorage(this)
        // Prepaid uses the Wompay token from TokenStorage; postpaid and unknown both read
        // SSO_REFRESH_TOKEN. A null from any branch, including preferences still being null,
        // becomes the IllegalStateException that onCreate catches.
        return when (getPrepaidStatus()) {
            true -> tokenStorage.getWompayRefreshToken()
            false -> preferences?.getStringPreference("SSO_REFRESH_TOKEN")
            null -> {
                AppLogger.b("MIS_TARJETAS", "tipoSegmento UNKNOWN (cache null). Usando SSO_REFRESH_TOKEN")
                preferences?.getStringPreference("SSO_REFRESH_TOKEN")
            }
        } ?: throw IllegalStateException("Refresh token no disponible")
    }

    private fun isExitUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url)
        val host = uri.host.orEmpty().lowercase()
        val path = uri.path.orEmpty().lowercase()
        val authHost = Uri.parse(getAuthBaseUrl()).host.orEmpty().lowercase()

        // los hosts del portal cierran siempre la vista web
        if (host in listOf("dev-portal.carrier.example", "portal.carrier.example")) return true

        // The auth host is derived from getAuthBaseUrl, so a change to that URL also changes which
        // host counts here.
        if (host == authHost) {
            if (path == "" || path == "/" || path == "/logout") return true
            if (uri.getQueryParameter("url_redirect") != null ||
                uri.getQueryParameter("urlRedirect") != null
            ) return true
        }
        return false
    }

    /**
     * The close icon and the caption text both send a back event through the dispatcher; neither
     * uses its view argument.
     */
    private fun onCloseClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

}
