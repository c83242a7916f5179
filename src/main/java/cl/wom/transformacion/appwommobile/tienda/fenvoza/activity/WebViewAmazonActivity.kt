/*
 * Shows a fixed help page in a WebView with JavaScript enabled. The back key first walks back
 * through the page history and only closes the screen when there is no earlier page. Any SSL error
 * on a load is cancelled and then explained in a Spanish dialog, whose text is chosen by the
 * error's primary type. Tapping the banner image takes the same back path.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity

import android.app.AlertDialog
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import app.binding.BannerWebBinding

class WebViewAmazonActivity : AppCompatActivity() {

    private val helpUrl = "https://www.primevideo.com/help/ref=atv_hp_nd_nav?language=es_ES&nodeId=G202095490"

    /**
     * Back first pops WebView history; only when there is no earlier page does it fall through to
     * the activity's normal back, which finishes the screen.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
    lateinit var binding: BannerWebBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BannerWebBinding.inflate(layoutInflater)

        super.setContentView(binding.root)

        binding.webView.getSettings().setJavaScriptEnabled(true)

        binding.webView.loadUrl(helpUrl)


        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                e: SslError?
            ) {
                val messageToDisplay = when (e!!.primaryError) {
                    SslError.SSL_NOTYETVALID -> "El certificado aún no es válido."
                    SslError.SSL_EXPIRED -> "El certificado ha caducado."
                    SslError.SSL_IDMISMATCH -> "El certificado no coincide con el nombre de host."
                    SslError.SSL_UNTRUSTED -> "La autoridad de certificación no es de confianza. "
                    else -> "SSL Certificate error."
                }

                // Cancelling refuses the connection, so the page with the bad certificate is not
                // loaded; the dialog only informs, and its button just dismisses it.
                handler?.cancel()

                AlertDialog.Builder(this@WebViewAmazonActivity)
                    .setTitle("SSL Error de certificado")
                    .setMessage(messageToDisplay)
                    .setPositiveButton("aceptar", null)
                    .create()
                    .show()
            }
        })

        binding.bannerImage.setOnClickListener{
            onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Clearing after super has written means the bundle handed to a recreated activity holds
        // no saved view or fragment state.
        outState.clear()
    }
}
