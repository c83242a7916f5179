/*
 * Shows web content in a WebView and decides where its links go. onCreate inflates the layout and
 * calls setupWebView, which configures the view, installs a WebViewClient and loads the "url"
 * extra. A telecom.example link restarts the home screen. A OnePay link sets appPackage and opens
 * the link in that app or its store page. Other links load in place, and a loading GIF shows until
 * the page finishes.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.billing2.BillingUtil
import app.binding.WebViewScreenBinding
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity

class WebViewActivity : AppCompatActivity() {

  private lateinit var binding: WebViewScreenBinding
  private lateinit var appPackage: String

  private fun openUrlInApp(url: String) {
    if (BillingUtil.isAppInstalled(applicationContext, appPackage)) {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      intent.setPackage(appPackage)
      startActivity(intent)
    }
    else {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse("market://details?id=$appPackage")
      startActivity(intent)
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Suppress("DEPRECATION")
  private fun setupWebView () {
    val webSettings: WebSettings = binding.webView.settings

    webSettings.domStorageEnabled = true
    webSettings.javaScriptEnabled = true
    webSettings.loadWithOverviewMode = true
    webSettings.builtInZoomControls = true
    webSettings.displayZoomControls = true
    webSettings.setSupportZoom(true)
    binding.webView.clearCache(true)
    webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
    webSettings.javaScriptCanOpenWindowsAutomatically = true
    binding.webView.isVerticalScrollBarEnabled = false
    binding.webView.isHorizontalScrollBarEnabled = false
    binding.webView.isScrollContainer = false

    binding.webView.webViewClient = object : WebViewClient () {
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        binding.action.gifImage.visibility = View.GONE
      }

      override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        val builder = AlertDialog.Builder(this@WebViewActivity)

        // Picks a Spanish message for the primary SSL error; codes not listed fall through to a
        // generic text.
        val msg = when (error!!.primaryError) {
          SslError.SSL_NOTYETVALID -> "El certificado aún no es válido."
          SslError.SSL_EXPIRED -> "El certificado ha caducado."
          SslError.SSL_IDMISMATCH -> "El certificado no coincide con el nombre de host."
          SslError.SSL_UNTRUSTED -> "La autoridad de certificación no es de confianza."
          else -> "SSL Certificate error."
        }

        builder.setTitle("SSL Error de certificado")
        builder.setMessage(msg)
        builder.setPositiveButton("continuar") { _, _ -> handler!!.proceed() }
        builder.setPositiveButton("cancelar") { _, _ -> handler!!.cancel() }

        try {
          builder.create().show()
        }
        catch (e: Exception) { }
      }

      // Returning true means the WebView never loads a link on its own, so each branch decides
      // what happens. Social links reload without the loading GIF. The else branch shows the GIF,
      // and onPageFinished hides it again.
      override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when {
          // Go back to home
          url?.contains("telecom.example")!! -> {
            finish()
            HomeActivity.getInstance().finish()
            val intent = Intent(this@WebViewActivity, HomeActivity::class.java)
            startActivity(intent)
          }

          // OnePay link: stop loading and open the app
          url.startsWith("https://app.onepay.cl/", true) -> {
            binding.webView.stopLoading()
            // The package is the text between "ibi=" and "&isi"; for ...?ibi=com.example.pay&isi=1
            // this gives com.example.pay. If a marker is absent, Kotlin's substring helpers keep
            // the whole remaining text.
            appPackage = url.substringAfter("ibi=").substringBefore("&isi")
            openUrlInApp(url)
          }

          // Social networks signal, load web view
          url == "https://www.facebook.com/exampletelecom" || url == "https://twitter.com/exampletelecom" ||
              url == "https://www.youtube.com/channel/UC0000000000000000000000" || url == "https://www.instagram.com/exampletelecom" -> {
            binding.webView.loadUrl(url)
          }
          else -> {
            binding.action.gifImage.visibility = View.VISIBLE
            binding.webView.loadUrl(url)
          }
        }

        return true
      }
    }

    // The extra's text is passed to loadData as a text/html document. The default is used only
    // when the key is missing or null, and nothing loads when the intent has no extras.
    intent.extras?.getString("url", "https://www.google.com")?.let {
      binding.webView.loadData(it, "text/html", null)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = WebViewScreenBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupWebView()
  }

  /**
   * Clearing the bundle after super discards the saved state, so a recreated activity starts again
   * from setupWebView and its intent.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.clear()
  }
}
