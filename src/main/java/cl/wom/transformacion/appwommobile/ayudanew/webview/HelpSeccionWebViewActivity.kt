/*
 * Shows a web page in a WebView. onCreate sets up the toolbar, enables JavaScript and DOM storage,
 * turns off caching and the scroll bars, installs a WebViewClient that handles SSL errors, and
 * loads the url extra. On an SSL error the client usually shows a dialog whose only button cancels
 * the load. For a certificate-authority error it first checks the server certificate against the
 * activity's trust managers, and lets the load continue if one accepts it and the host name
 * matches.
 */
package cl.wom.transformacion.appwommobile.ayudanew.webview

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.http.SslError
import cl.wom.transformacion.appwommobile.databinding.HelpSeccionWebViewBinding
import shared.android.ui.base.screens.BaseActivity
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Esta actividad permite mostrar vistas web. Carga la URL recibida en el bundle con la llave "url"
 */
class HelpSeccionWebViewActivity : BaseActivity() {
    private lateinit var binding: HelpSeccionWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HelpSeccionWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // loadWithOverviewMode and useWideViewPort together let a wide page be zoomed out to fit
        // the screen width.
        val webSettings = binding.webview.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        // The true argument also clears disk files; together with LOAD_NO_CACHE, every load is
        // fetched from the network.
        binding.webview.clearCache(true)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        webSettings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //a continuación se deshabilitan las barras de desplazamiento de la vista
        binding.webview.isVerticalScrollBarEnabled = false
        binding.webview.isHorizontalScrollBarEnabled = false
        binding.webview.isScrollContainer = false
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError
            ) {
                try {
                    val builder =
                        AlertDialog.Builder(this@HelpSeccionWebViewActivity)
                    // Fallback text for any primary error outside 0 to 3.
                    var message = "SSL Certificate error."
                    // Codes 0 to 2 only set a specific message and go on to the dialog; code 3 is
                    // the only case that can return early without showing a dialog.
                    when (error.primaryError) {
                        0 -> message = "El certificado a\u00fan no es v\u00e1lido."
                        1 -> message = "El certificado ha caducado."
                        2 -> message = "El certificado no coincide con el nombre de host."
                        3 -> {
                            val certificate = error.certificate
                            var foundAuthorizationCertificate = false
                            try {
                                // Reads the private mX509Certificate field by reflection to get an
                                // X509Certificate for the trust managers; any failure jumps to the
                                // catch below and leaves the flag false.
                                val peerCertificatesField =
                                    certificate.javaClass.getDeclaredField("mX509Certificate")
                                peerCertificatesField.isAccessible = true
                                val certArray =
                                    arrayOf(peerCertificatesField[certificate] as X509Certificate)
                                // A null factory makes the !! throw, the enclosing catch absorbs
                                // it, and the error is then reported as an untrusted authority.
                                val trustManagerFactory = this@HelpSeccionWebViewActivity.trustManagerFactory
                                val trustManagers = trustManagerFactory!!.trustManagers
                                // Stops at the first X509TrustManager whose checkServerTrusted
                                // returns without throwing; if a manager rejects the chain, the
                                // loop moves on to the next one.
                                for (tm in trustManagers) {
                                    if (tm is X509TrustManager) {
                                        try {
                                            tm.checkServerTrusted(certArray, "generic")
                                            foundAuthorizationCertificate = true
                                            break
                                        } catch (e: Exception) {
                                            //do nothing
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                //do nothing
                            }
                            if (!foundAuthorizationCertificate) {
                                message = "La autoridad de certificación no es de confianza."
                            } else if (error.hasError(SslError.SSL_IDMISMATCH)) {
                                message = "El certificado no coincide con el nombre de host."
                            } else {
                                // The only path that continues the load: the chain is trusted and
                                // the host name matches; returning here skips the dialog.
                                handler.proceed()
                                return
                            }
                        }
                    }
                    builder.setTitle("SSL Error de certificado")
                    builder.setMessage(message)
                    // Cancelling is the only choice the dialog offers; the handler is resolved
                    // only when the button is pressed.
                    builder.setPositiveButton("cancelar") { dialog, which -> handler.cancel() }
                    builder.create().show()
                } catch (e: Exception) {
                }
            }
        }
        val bundle = intent.extras
        if (bundle != null) {
            // If the key is missing or holds null, getString returns the default, so the let block
            // runs whenever there is a bundle; with no extras at all, nothing is loaded.
            val webUrl: String? = bundle.getString("url", "https://www.google.com")
            webUrl?.let {
                val myHtmlStr = ""
                binding.webview.loadData(myHtmlStr, "text/html", null)
                binding.webview.loadUrl(it)
            }
        }
        binding.backButton.setOnClickListener { handleBackClick(it) }
    }

    private fun handleBackClick(view: View) {
        onBackPressedDispatcher.c()
    }
}
