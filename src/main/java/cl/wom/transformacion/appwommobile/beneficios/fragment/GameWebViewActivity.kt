/*
 * Full-screen, portrait activity that shows a web game in a WebView. onCreate sets the orientation
 * and window flags, then inflates the binding before calling setupWebView, which needs it.
 * setupWebView turns on JavaScript, DOM storage and zoom, and disables caching. It reads url and
 * linea from the launch Intent, loads the url with linea passed as idSuscriptor, and installs a
 * client that hides the loading indicator and explains certificate errors in a dialog.
 */
package cl.wom.transformacion.appwommobile.beneficios.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import app.binding.WebViewScreenBinding

import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.helpers.AppLogger

class GameWebViewActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setupWebView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WebViewScreenBinding

    private fun setupWebView() {
        val webSettings = binding.webView.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setLoadWithOverviewMode(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = true
        webSettings.setSupportZoom(true)
        // Clearing the cache together with LOAD_NO_CACHE makes every launch fetch the game from
        // the network.
        binding.webView.clearCache(true)
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.setScrollContainer(false)
        // The default only applies when extras exist but lack "url". With no extras at all, url is
        // null and nothing is loaded.
        val url = intent.extras?.getString("url", "https://game.example/juego/")
        // A missing "linea" gives an empty string, so the query ends as "idSuscriptor=" with no
        // value.
        val linea = intent.extras?.getString("linea", "")
        AppLogger.log("game",url ?: "")
        AppLogger.log("game",linea ?: "")
        if (url != null) {
            // The query is appended with "?", so url is expected to carry no query of its own.
            binding.webView.loadUrl("$url?idSuscriptor=$linea")
            AppLogger.log("game","$url?idSuscriptor=$linea")
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hiding the indicator again for later pages has no further effect, so repeated
                // finish callbacks are harmless.
                binding.action.cargando.visibility = View.GONE
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError) {
                val builder = AlertDialog.Builder(
                    this@GameWebViewActivity
                )
                // This default covers every primary error not matched below, such as an invalid
                // date or a generally invalid certificate.
                var message = "SSL Certificate error."
                // Verifica los tipos de error previamente declarados.
                when (error.primaryError) {
                    SslError.SSL_UNTRUSTED -> message = "La autoridad de certificación no es de confianza."
                    SslError.SSL_EXPIRED -> message = "El certificado ha caducado."
                    SslError.SSL_IDMISMATCH -> message = "El certificado no coincide con el nombre de host."
                    SslError.SSL_NOTYETVALID -> message = "El certificado aún no es válido."
                }
                builder.setTitle("SSL Error de certificado")
                builder.setMessage(message)
                builder.setPositiveButton(
                    "continuar"
                ) { _: DialogInterface?, _: Int -> // Ignore SSL certificate errors
                    handler!!.proceed()
                }
                builder.setPositiveButton(
                    "cancelar"
                ) { _: DialogInterface?, _: Int -> handler!!.cancel() }
                val dialog = builder.create()
                dialog.show()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The default returns false, so every link is loaded inside this same WebView.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation and full screen are set before setContentView, so the first layout is
        // already portrait and full screen.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = WebViewScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWebView()
    }
}
