/*
 * Shows a screen with two tappable layouts, each of which opens a fixed web page in an embedded
 * WebView inside the same layout. Tapping a layout hides the progress frame, reveals the WebView,
 * configures it and loads the page. A toolbar loading indicator stays on until the page finishes.
 * Back presses close the WebView first and swap the progress frame back in. The view binding is
 * the only shared state, and every method here reads it.
 */
package app.tracking

import android.app.AlertDialog
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.MarcasUtil
import app.binding.LoginBinding
import app.resources4.StringRes
import cl.wom.core.fragment.WomBaseFragment as BaseFragment

class RutWebViewFragment : BaseFragment() {
    companion object Factory {
        fun newInstance(): RutWebViewFragment {
            return RutWebViewFragment()
        }
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * onViewCreated and the click handlers rely on the fragment lifecycle calling onCreateView
     * first.
     */
    private lateinit var binding: LoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        // The toolbar loading indicator starts hidden and only turns on while loadPage is loading
        // a page.
        binding.toolbarInclude.cargando.visibility = View.GONE
        setupClickListeners()
        MarcasUtil.sendEvent("TRACKING_SINRUT_ONLOAD", context, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = resources.getString(StringRes.linkMessage)
        binding.linkText.text = spannableText(text, 129, binding.linkText.length())
    }

    private fun setupClickListeners() {
        binding.emailLayout.setOnClickListener { openPlansPage(it) }
        binding.passwordLayout.setOnClickListener { openStorePage(it) }
    }

    private fun openPlansPage(view: View?) {
        loadPage("https://www.operator.example/seguro/venta-de-planes/logistics/inputrut")
    }

    private fun openStorePage(view: View?) {
        loadPage("https://store.operator.example/inputRut")
    }

    /**
     * Returns true only when the WebView was showing and has now been closed, and false when it
     * was already hidden.
     */
    override fun onBackPressed(): Boolean {
        var handled = false
        if (binding.webView.visibility == View.VISIBLE) {
            binding.progressFrame.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
            // Replacing the content with an empty page means the old page is not seen if the
            // WebView is shown again before the next load finishes.
            binding.webView.loadData(
                "<HTML><BODY><H3></H3></BODY></HTML>",
                "text/html",
                "utf-8"
            )
            handled = true
        }
        return handled
    }

    private fun loadPage(value: String) {
        // Swaps the progress frame out for the WebView, which is the reverse of what onBackPressed
        // does.
        binding.progressFrame.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        binding.toolbarInclude.cargando.visibility = View.VISIBLE
        val settings = binding.webView.settings
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // Clearing the cache and using LOAD_NO_CACHE means each opening fetches the page from the
        // network instead of reusing stored copies.
        binding.webView.clearCache(true)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportZoom(false)
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isScrollContainer = false
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL itself. It loads a link only
            // when the link's host equals the host of one of the listed addresses.
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                return !Uri.parse(url).host.equals(Uri.parse("http://operator.example").host)
                        && !Uri.parse(url).host.equals(Uri.parse("https://www.facebook.com/operatorofficial").host)
                        && !Uri.parse(url).host.equals(Uri.parse("https://twitter.com/operatorofficial").host)
                        && !Uri.parse(url)
                    .host
                    .equals(Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000").host)
                        && !Uri.parse(url)
                    .host
                    .equals(Uri.parse("https://www.instagram.com/operatorofficial/").host)
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                // Turns off the indicator that loadPage turned on.
                binding.toolbarInclude.cargando.visibility = View.GONE
            }

            override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?
            ) {
                // For an SSL failure, it shows a dialog whose message depends on the primary error
                // code. Codes that are not listed keep the generic message.
                val builder = AlertDialog.Builder(context)
                builder.setTitle("SSL Error de certificado")
                var message = "SSL Certificate error."
                when (sslError!!.primaryError) {
                    SslError.SSL_NOTYETVALID -> message = "El certificado aún no es válido."
                    SslError.SSL_EXPIRED -> message = "El certificado ha caducado."
                    SslError.SSL_IDMISMATCH -> message = "El certificado no coincide con el nombre de host."
                    SslError.SSL_UNTRUSTED -> message = "La autoridad de certificación no es de confianza."
                }
                builder.setMessage(message)
                builder.setPositiveButton("continuar") { _, _ ->
                    sslErrorHandler!!.proceed()
                }
                builder.setPositiveButton("cancelar") { _, _ ->
                    sslErrorHandler!!.cancel()
                }
                builder.create().show()
            }
        }
        try {
            // Loads an empty document before the real URL, so the previous page's content is
            // dropped first. Any exception from either call is only printed, and the WebView stays
            // visible.
            binding.webView.loadData("", "text/html", null as String?)
            binding.webView.loadUrl(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
