/*
 * Shows a web page in an activity with a header loading indicator, loading the URL from the
 * "WEBVIEW_URL" extra or a fallback. onCreate sets up the binding, fills the request from cached
 * client data, starts initTrustStore in a coroutine, configures the WebView, registers a
 * JavaScript bridge named "Android" and installs a view client and a logging chrome client. When a
 * page finishes, the view client injects a focus-listening script that calls back into
 * JsFocusBridge, then hides the loading indicator. An untrusted-certificate SSL error is checked
 * against tmf's trust managers; if one accepts the certificate the load proceeds, otherwise it is
 * cancelled and a dialog explains why.
 */
package cl.wom.bondabeneficios.home.ui.webview

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.billing.ActivityConfigurator
import app.binding.WebContentBinding
import app.utils.ViewUtils
import cl.wom.core.activity.BaseActivity
import cl.wom.helpsection.data.remote.ApnRequest
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.launch

class SolvalorWebView : BaseActivity() {

    private lateinit var binding: WebContentBinding
    private lateinit var adm: PreferencesManager

    /**
     * msisdn and caller are overwritten only when cached client data exists; otherwise the request
     * keeps its constructor values.
     */
    private val request = ApnRequest("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityConfigurator.configure(this)
        adm = PreferencesManager(this)

        // A null cache entry passes this nullable cast, but a non-null entry of another type
        // throws ClassCastException.
        val to =
            CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        if (to != null) {
            request.msisdn = to.linea
            request.caller = "SELF_CARE_SMS"
        }

        lifecycleScope.launch {
            initTrustStore(packageName)
        }
        var webView = binding.webView

        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.setScrollContainer(false)

        val webSettings: WebSettings = webView.settings
        webSettings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            textZoom = 100
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = true
            allowContentAccess = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Enable debugging
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        webSettings.apply {
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            javaScriptCanOpenWindowsAutomatically = true
        }

        // Add JavaScript interface
        webView.addJavascriptInterface(JsFocusBridge(), "Android")

        // Downloads are not saved in-app; the download URL is handed to whatever activity handles
        // ACTION_VIEW for it.
        webView.setDownloadListener { url, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }

        // Enable mixed content
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.apply {
            messageText.text = "Detalles del Beneficio"
            ViewUtils.show(headerBinding.cargando)
            // A blank HTML document is shown first; the loadUrl call below then replaces it with
            // the real page.
            webView.loadData("", "text/html", null)
        }

        // With no "WEBVIEW_URL" extra, the fallback address is loaded instead.
        val url = intent.getStringExtra("WEBVIEW_URL") ?: "https://www.google.com"
        binding.webView.loadUrl(url)

        binding.secondaryImage.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Add client callbacks
        binding.webView.webViewClient = object : WebViewClient() {
            // Runs after every page load, so each new document gets its own focus listener, and
            // the loading indicator is hidden only at that point.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("WebView", "Page finished loading: $url")
                injectJavaScript()
                ViewUtils.hide(binding.headerBinding.cargando)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError
            ) {
                try {
                    val builder = AlertDialog.Builder(this@SolvalorWebView)
                    var message = "SSL Certificate error."
                    when (error.primaryError) {
                        SslError.SSL_UNTRUSTED -> {
                            val certificate = error.certificate
                            try {
                                // The X509Certificate is read through reflection on a non-public
                                // field; if the field is absent or holds another type, the
                                // exception is swallowed and the untrusted-authority message is
                                // used.
                                val field = certificate.javaClass.getDeclaredField("mX509Certificate")
                                field.isAccessible = true
                                val x509Certificate = field[certificate] as X509Certificate
                                val certs = arrayOf(x509Certificate)
                                // A null tmf makes !! throw; the surrounding catch then falls
                                // through to the untrusted-authority message.
                                val trustManagers = tmf!!.trustManagers
                                for (trustManager in trustManagers) {
                                    Log.d("verificar", "TRUST MANAGER: $trustManager")
                                    // Managers are tried only while no hostname mismatch is
                                    // recorded; a manager that rejects the chain moves the loop
                                    // on, and the first that accepts it proceeds and returns,
                                    // skipping the cancel and the dialog below.
                                    if (trustManager is X509TrustManager && !error.hasError(SslError.SSL_IDMISMATCH)) {
                                        try {
                                            trustManager.checkServerTrusted(certs, "generic")
                                        } catch (ignored: Exception) {
                                            continue
                                        }
                                        handler.proceed()
                                        return
                                    }
                                }
                            } catch (ignored: Exception) { }
                            message = "La autoridad de certificación no es de confianza."
                        }
                        SslError.SSL_EXPIRED -> message = "El certificado ha caducado."
                        SslError.SSL_NOTYETVALID -> message = "El certificado aún no es válido."
                        SslError.SSL_IDMISMATCH -> message = "El certificado no coincide con el nombre de host."
                    }
                    // Every path reaching here cancels the load; primary errors not matched above
                    // keep the generic "SSL Certificate error." text.
                    handler.cancel()
                    builder.setTitle("SSL Error de certificado")
                    builder.setMessage(message)
                    builder.setPositiveButton("cancelar") { dialog, which -> dialog.dismiss() }
                    builder.create().show()
                } catch (e: Exception) {
                    // If building or showing the dialog throws, the load is still cancelled so the
                    // handler is always answered.
                    handler.cancel()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    // A null url makes !! throw, which is caught; in every case false is returned,
                    // so the WebView also handles the navigation itself.
                    binding.webView.loadUrl(url!!)
                } catch (e: Exception) { }
                return false
            }
        }

        // Console, progress and title events go to logcat through LoggingWebChromeClient.
        binding.webView.webChromeClient = LoggingWebChromeClient()
    }

    class JsFocusBridge {
        @JavascriptInterface
        fun logFocus(tagName: String) {
            Log.d("WebView", "Element focused: $tagName")
        }
    }

    fun injectJavaScript() {
        // The listener is registered in the capture phase (third argument true) because focus
        // events do not bubble, so focus on any element reaches the document listener.
        val js = """
            document.addEventListener('focus', function(event) {
                if (event.target && event.target.tagName) {
                    Android.logFocus(event.target.tagName);
                }
            }, true);
        """
        // The script's return value is not needed, so the result callback is empty.
        binding.webView.evaluateJavascript(js) { }
    }

    override fun onResume() {
        super.onResume()
        Log.d("WebView", "Onresume focused")
        // Forwards the activity's resume to the WebView so a paused WebView resumes its
        // processing.
        binding.webView.onResume()
    }
}
