/*
 * Shows one web page, taken from the "url" intent extra, in a full-screen WebView. onCreate turns
 * on JavaScript, DOM storage, zoom and wide viewport, turns caching off and hides scrollbars. It
 * then attaches a client that reports SSL errors in a dialog before any page loads. Without extras
 * nothing is loaded; with extras but no "url" entry, the fallback address is used.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.activity

import android.app.AlertDialog
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.binding.WebViewScreenBinding

class GenericWebViewActivity : AppCompatActivity() {

    private lateinit var binding: WebViewScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebViewScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.settings.apply {

            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = true
            setSupportZoom(true)

        }
        // Clears the existing cache and disables caching so each load fetches the page again.
        binding.webView.clearCache(true)
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isScrollContainer = false
        binding.webView.webViewClient = object: WebViewClient(){
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this@GenericWebViewActivity)
                // Stays at this generic text when the primary error matches none of the four
                // listed cases.
                var message = "SSL Certificate error."
                when (error.primaryError) {
                    SslError.SSL_NOTYETVALID -> message = "El certificado aún no es válido."
                    SslError.SSL_EXPIRED -> message = "El certificado ha caducado."
                    SslError.SSL_IDMISMATCH -> message = "El certificado no coincide con el nombre de host."
                    SslError.SSL_UNTRUSTED -> message = "La autoridad de certificación no es de confianza."
                }
                builder.setTitle("SSL Error de certificado")
                builder.setMessage(message)
                builder.setPositiveButton("continuar") { dialog, which ->
                    handler.proceed()
                }
                builder.setPositiveButton("cancelar") { dialog, which -> handler.cancel() }

                builder.create().show()
            }
        }

        // getString with a default returns the fallback when the key is absent or null, so url is
        // null only when the intent carries no extras.
        val url = intent.extras?.getString("url","https://www.google.com")

        if (url != null) {
            // Replaces any current content with an empty HTML document before the URL load starts.
            binding.webView.loadData("","text/html",null)
            binding.webView.loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties the bundle after the superclass has written to it, so recreation gets no saved
        // state from this activity.
        outState.clear()
    }


}
