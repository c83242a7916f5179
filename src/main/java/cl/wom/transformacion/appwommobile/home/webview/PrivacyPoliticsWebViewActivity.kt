/*
 * Shows a web page whose URL comes from the launching intent, with JavaScript and DOM storage on
 * and caching off. Certificate errors go through the WebView client: an untrusted-authority error
 * is accepted when a trust manager from tmf validates the server certificate, and any other case
 * shows a dialog that cancels the load.
 */
package cl.wom.transformacion.appwommobile.home.webview

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.binding.ContentWebBinding
import cl.wom.core.activity.BaseActivity
import kotlinx.coroutines.launch
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class PrivacyPoliticsWebViewActivity : BaseActivity() {
    private lateinit var binding: ContentWebBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
    
        // Started on lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            initTrustStore(packageName)
        }

        val ws = binding.webView.settings
        ws.domStorageEnabled = true; ws.javaScriptEnabled = true
        ws.loadWithOverviewMode = true; ws.useWideViewPort = true
        // Clearing the cache and using LOAD_NO_CACHE make each visit fetch the page from the
        // network.
        binding.webView.clearCache(true)
        ws.cacheMode = WebSettings.LOAD_NO_CACHE; ws.cacheMode = WebSettings.LOAD_NO_CACHE
        ws.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isScrollContainer = false
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
                try {
                    val alertDialog = AlertDialog.Builder(this@PrivacyPoliticsWebViewActivity)
                    val message: String
                    when (error.primaryError) {
                        SslError.SSL_NOTYETVALID -> message = "El certificado aún no es válido."
                        SslError.SSL_EXPIRED -> message = "El certificado ha caducado."
                        SslError.SSL_IDMISMATCH -> message = "El certificado no coincide con el nombre de host."
                        SslError.SSL_UNTRUSTED -> {
                            val sslCert = error.certificate
                            try {
                                // Reads the private mX509Certificate field by reflection to build
                                // a one-element chain; if the field is missing or the cast fails,
                                // the empty catch falls through to the dialog.
                                val field = sslCert.javaClass.getDeclaredField("mX509Certificate")
                                field.isAccessible = true
                                val mCert = field[sslCert] as X509Certificate
                                val mChain = arrayOf(mCert)
                                // Accept the certificate if the host name matches and any trust manager of the app's trust store validates it
                                for (mTrustManager in tmf!!.trustManagers) {
                                    // A host-name mismatch skips every manager, so such an error
                                    // always ends in the dialog.
                                    if (mTrustManager !is X509TrustManager || error.hasError(SslError.SSL_IDMISMATCH)) continue
                                    try {
                                        // A throw means this manager rejects the chain, and the
                                        // next one is tried.
                                        mTrustManager.checkServerTrusted(mChain, "generic")
                                    } catch (ignored: Exception) {
                                        continue
                                    }
                                    // The first manager that accepts the chain lets the load
                                    // continue without a dialog.
                                    handler.proceed()
                                    return
                                }
                            } catch (ignored: Exception) {}

                            // Reached when no manager accepted the chain or reflection failed; the
                            // button and dismissal both cancel the load.
                            alertDialog.setTitle("SSL Error de certificado")
                            alertDialog.setMessage("La autoridad de certificación no es de confianza.")
                            alertDialog.setNegativeButton("cancelar") { _: DialogInterface?, _: Int -> handler.cancel() }
                            alertDialog.setOnCancelListener { handler.cancel() }
                            alertDialog.create().show()
                            return
                        }
                        else -> message = "SSL Certificate error."
                    }

                    alertDialog.setTitle("SSL Error de certificado")
                    alertDialog.setMessage(message)
                    alertDialog.setPositiveButton("cancelar") { _: DialogInterface?, _: Int -> handler.cancel() }
                    alertDialog.setOnCancelListener { handler.cancel() }
                    alertDialog.create().show()
                } catch (ignored: Exception) {
                    handler.cancel()
                }
            }
        }

        // Nothing loads when the intent has no extras; the default URL is used only when the key
        // is missing or null.
        val bundle = intent.extras
        bundle?.getString("PRIVACY_POLITICS_URL", "https://www.google.com")?.let {
            binding.webView.loadData("", "text/html", null)
            binding.webView.loadUrl(it)
        }

        // Routing through the dispatcher runs any registered back callbacks, as the system back
        // would.
        binding.iconSecondary.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
