package cl.wom.multiproducto.ui.fragment.login

import android.app.AlertDialog
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewBinding
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.helpers.WomUtil
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Shows the order-tracking page in a WebView and decides how SSL errors are handled.
 */
class LoginWebviewFragment : BaseFragment() {

    lateinit var binding: WebViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        WomUtil.setStatusBarStyle(requireActivity(), false)
        binding = WebViewBinding.inflate(inflater, container, false)
        // Runs before the page loads. If tmf is still null in onReceivedSslError, the !! throws
        // inside the inner try and the untrusted-authority dialog appears.
        initTrustStore(context?.packageName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.setOnClickListener { activity?.onBackPressed() }
        val settings = binding.webView.settings
        settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            allowContentAccess = true
            builtInZoomControls = true
            displayZoomControls = true
            setSupportZoom(true)
        }
        binding.webView.clearCache(true)
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.javaScriptCanOpenWindowsAutomatically = true
        // This later call wins over setSupportZoom(true) above, so zoom ends up off.
        settings.setSupportZoom(false)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

            }

            // Each path either proceeds or shows a dialog whose only outcomes cancel the load;
            // there is no button that proceeds.
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                try {
                    val builder = AlertDialog.Builder(context)
                    var message = "SSL Certificate error."
                    // Only a pure untrusted-authority error without hostname mismatch goes on to
                    // the trust-manager check. Other primary errors not listed below keep the
                    // generic message.
                    if (error.primaryError != SslError.SSL_UNTRUSTED ||
                        error.hasError(SslError.SSL_IDMISMATCH)
                    ) {
                        when (error.primaryError) {
                            SslError.SSL_NOTYETVALID -> message =
                                "El certificado aún no es válido."
                            SslError.SSL_EXPIRED -> message = "El certificado ha caducado."
                            SslError.SSL_IDMISMATCH -> message =
                                "El certificado no coincide con el nombre de host."
                        }
                        builder.setTitle("SSL Error de certificado")
                        builder.setMessage(message)
                        builder.setNegativeButton("cancelar") { _, _ ->
                            handler.cancel()
                        }
                        builder.setOnCancelListener { handler.cancel() }
                        val dialog = builder.create()
                        dialog.show()
                    } else {
                        val sslCert = error.certificate
                        try {
                            val x509 =
                                sslCert.javaClass.getDeclaredField("mX509Certificate")
                            x509.isAccessible = true
                            val x509Temp = x509[sslCert] as X509Certificate
                            val x5 = arrayOf(x509Temp)
                            // Accept the certificate if one of the app's trust managers validates it
                            tmf!!.trustManagers
                                .forEach {
                                    if (it is X509TrustManager) {
                                        try {
                                            // "generic" is passed as the auth type.
                                            it.checkServerTrusted(x5, "generic")
                                        } catch (e1: Exception) {
                                            return@forEach
                                        }
                                        handler.proceed()
                                        // Leaves onReceivedSslError so no dialog is shown after
                                        // proceeding.
                                        return
                                    }
                                }
                        } catch (e: Exception) {
                            // Falls through to the untrusted authority dialog
                        }
                        // Reached when no trust manager accepted the chain or the certificate
                        // could not be read.
                        builder.setTitle("SSL Error de certificado")
                        builder.setMessage("La autoridad de certificación no es de confianza.")
                        builder.setNegativeButton("cancelar") { _, _ ->
                            handler.cancel()
                        }
                        builder.setOnCancelListener { handler.cancel() }
                        val dialog = builder.create()
                        dialog.show()
                    }
                } catch (e: Exception) {
                    // Errors while building the dialog cancel the request
                    handler.cancel()
                }
            }
        }

        // The utm parameters tag the visit as coming from the app's login screen.
        val url = "https://store.example/seguimiento-de-pedido/?utm_source=app&utm_medium=login&utm_campaign=tracking"
        binding.webView.loadUrl(url)
    }
}
