/*
 * Shows a payment portal page inside a WebView for the transaction id passed in the launching
 * intent. onCreate reads that id, configures the WebView, installs a client, and then loads a
 * redirect URL that carries the id and a stored preference value after the fragment marker. The
 * client hides the loading view and turns images back on when a page finishes. It lets an
 * untrusted certificate through only when one of the trust managers held in tmf accepts it, and
 * cancels every other SSL error with a dialog. It closes the screen when navigation reaches the
 * deep-link host.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.webview

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.analytics.MarcasUtil
import app.binding.ActivityPaymenPortalBinding
import app.utils.ViewUtils
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.PreferencesManager
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.launch

class PaymenPortalActivity : BaseActivity() {

    private lateinit var binding : ActivityPaymenPortalBinding
    private var tag = ""
    private var helper: PreferencesManager? = null
    private var transactionId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymenPortalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        helper = PreferencesManager(this)
        MarcasUtil.sendEvent("BTN_PAGAR_VISTA_INTERMEDIA", this, false)

        // Started from lifecycleScope, so the work is tied to this activity's lifecycle; tmf is
        // read later in onReceivedSslError.
        lifecycleScope.launch {
            initTrustStore(this@PaymenPortalActivity.packageName)
        }

        binding.secondaryImage.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.titleText.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val extras = intent.extras
        // With no extras the safe call gives null, and toString turns it into the text "null",
        // which then ends up in the portal path.
        transactionId = extras?.getString("transactionId", "").toString()

        binding.webView.settings.run {
            domStorageEnabled = true
            this.javaScriptEnabled = true
            this.loadWithOverviewMode = true
            this.useWideViewPort = true
            // Images stay off during the first load and are switched on in onPageFinished, so the
            // page renders before network images are fetched.
            this.loadsImagesAutomatically = false
            this.setSupportZoom(true)
            this.builtInZoomControls = true
            this.displayZoomControls = false
            this.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            this.javaScriptCanOpenWindowsAutomatically = true
        }

        binding.webView.run {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            isScrollContainer = false
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    view?.settings?.blockNetworkImage = false
                    view?.settings?.loadsImagesAutomatically = true
                    // Pairs with the visible call made before loadUrl; this runs for every
                    // finished page, including intermediate redirects.
                    ViewUtils.gone(binding.includedBinding.cargando)
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
                    var message = "SSL Certificate error."
                    try {
                        val builder = AlertDialog.Builder(this@PaymenPortalActivity)
                        when (error.primaryError) {
                            SslError.SSL_UNTRUSTED -> {
                                val cert = error.certificate
                                // Accept the certificate silently if the host name matches and any of the app's own trust managers trusts it
                                try {
                                    val mX509Certificate = cert.javaClass.getDeclaredField("mX509Certificate")
                                    mX509Certificate.isAccessible = true
                                    // Reads the certificate through a private field by reflection.
                                    // Any failure here, including a null tmf at the !! below,
                                    // lands in the empty catch and falls through to the dialog.
                                    val x509Certificate = mX509Certificate[cert] as X509Certificate
                                    val x509Certificates = arrayOf(x509Certificate)
                                    val tmf = this@PaymenPortalActivity.tmf!!
                                    for (trustManager in tmf.trustManagers) {
                                        if (trustManager is X509TrustManager && !error.hasError(SslError.SSL_IDMISMATCH)) {
                                            try {
                                                // Throws when this manager rejects the chain, and
                                                // continue moves on to the next manager; the first
                                                // one that accepts lets the load proceed.
                                                trustManager.checkServerTrusted(x509Certificates, "generic")
                                            } catch (e: Exception) {
                                                continue
                                            }
                                            handler.proceed()
                                            return
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                                builder.setTitle("SSL Error de certificado")
                                builder.setMessage("La autoridad de certificación no es de confianza.")
                                // The load is cancelled before the dialog appears, so its button
                                // only dismisses the dialog and never resumes the page.
                                handler.cancel()
                                builder.setNegativeButton("cancelar",
                                    DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                                builder.create().show()
                            }
                            else -> {
                                // Primary errors not listed here, such as an invalid date or a
                                // generic invalid certificate, keep the default English message.
                                when (error.primaryError) {
                                    SslError.SSL_EXPIRED -> message = "El certificado ha caducado."
                                    SslError.SSL_IDMISMATCH -> message = "El certificado no coincide con el nombre de host."
                                    SslError.SSL_NOTYETVALID -> message = "El certificado aún no es válido."
                                }
                                builder.setTitle("SSL Error de certificado")
                                builder.setMessage(message)
                                handler.cancel()
                                builder.setPositiveButton("cancelar",
                                    DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                                builder.create().show()
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // If building or showing the dialog throws, the request is still
                        // cancelled.
                        handler.cancel()
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // On a match the activity closes and the full URL goes to HomeActivity's
                    // banner handler; returning false still lets the WebView load the URL itself.
                    if (url?.contains("app.carrier.example/") == true) {
                        finish()
                        HomeActivity.getInstance().runBannerFromDeepLink(url)
                    }
                    return false
                }
            }
        }

        // Blocks plain HTTP resources from loading inside an HTTPS page.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        ViewUtils.visible(binding.includedBinding.cargando)
        // The stored refresh token follows the # as the URL fragment, after the transaction id in
        // the path.
        val url = "https://auth.carrier.example/portal-redirect/?path=https://portaldepagos.carrier.example/pay/" +
                "$transactionId#" + helper?.getStringPreference("SSO_REFRESH_TOKEN")

        binding.webView.loadData("", "text/html", null)
        binding.webView.loadUrl(url)

        binding.secondaryImage.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.titleText.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
