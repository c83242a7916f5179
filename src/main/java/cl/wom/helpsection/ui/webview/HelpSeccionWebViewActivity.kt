/*
 * Shows a help page or an online-chat page in a WebView and keeps navigation inside it or sends it
 * back to the home screen. onCreate reads cached client data and the stored app configuration
 * JSON, sets up the WebView, its clients and a JavaScript bridge, and then starts loading. For
 * chat, loading waits until an SSO call returns a token that is added to the URL; otherwise the
 * intent URL loads right away. The WebViewClient sends configured links to HomeActivity's floating
 * button or to external apps, and on an untrusted certificate it rechecks the certificate against
 * tmf's trust managers. File uploads are handed over through filePathCallback, which
 * onShowFileChooser sets and onActivityResult uses and then clears.
 */
package cl.wom.helpsection.ui.webview

import app.api2.AuthApi
import app.auth4.AuthViewModel
import app.common.ResultStatus
import app.billing.ActivityConfigurator
import app.binding.WebPageBinding
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository
import resources.StringRes
import app.utils.futureTimeMillis
import app.utils.hide
import app.utils.show
import app.viewmodel2.AppViewModelFactory

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import cl.wom.core.activity.BaseActivity
import cl.wom.helpsection.data.remote.ApnRequest
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.helpNew.HelpNew
import cl.wom.transformacion.model.firebase.helpNew.Link

import com.google.gson.Gson

import java.lang.reflect.Field
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

import kotlinx.coroutines.launch

class HelpSeccionWebViewActivity : BaseActivity() {

    private lateinit var binding: WebPageBinding
    /**
     * Both are parsed in onCreate from the "configuracion_app" preference and stay null if parsing
     * fails, in which case findLink returns null and the chat URL loop does nothing.
     */
    private var helpNew: HelpNew? = null
    private var chatOnline: ChatOnline? = null

    private lateinit var adm: PreferencesManager
    private lateinit var bffViewModel: AuthViewModel
    private var token: String? = null
    /**
     * Starts with two empty strings; onCreate fills msisdn and caller only when cached client data
     * exists.
     */
    private val smsRequest = ApnRequest("", "")
    /**
     * Tags the chooser launch in onShowFileChooser; onActivityResult's parameter has the same
     * name, so that method reads it as this.requestCode.
     */
    private val requestCode = 1
    /**
     * The WebView's pending upload callback, held from onShowFileChooser until onActivityResult
     * answers it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null


    /**
     * Runs after every finished page, so each new document gets the listener once; it listens in
     * the capture phase because focus events do not bubble, and it calls the object registered as
     * "Android" in onCreate.
     */
    fun injectJavaScript() {
        // Reports focused elements to the "Android" bridge
        binding.webView.evaluateJavascript(
            """
            document.addEventListener('focus', function(event) {
                if (event.target && event.target.tagName) {
                    Android.logFocus(event.target.tagName);
                }
            }, true);
        """
        ) { result ->
            // Result is ignored
        }
    }

    class FocusBridge {
        @JavascriptInterface
        fun logFocus(tagName: String) {
            Log.d("WebView", "Element focused: $tagName")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == this.requestCode) {
            // Stays null on cancel or with no returned intent, which tells the WebView that no
            // file was chosen; on RESULT_OK the one picked URI is wrapped in a one-element array.
            var results: Array<Uri>? = null
            if (intent != null && resultCode == RESULT_OK) {
                results = arrayOf(Uri.parse(intent.dataString))
            }
            if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(results)
            }
            // Cleared so that each callback is answered only once.
            filePathCallback = null
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bffViewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.service),
                session = AuthApi(RetrofitProvider)
            )
        )[AuthViewModel::class.java]
        adm = PreferencesManager(this)
        // A cast to a nullable type: a missing entry gives null, but an entry of another type
        // throws ClassCastException.
        val datosCliente = CacheWomUtil.getCachedData(
            this,
            "CACHE_WOMV_DATOS_CLIENTE"
        ) as WOMVDatosClienteTO?
        if (datosCliente != null) {
            smsRequest.msisdn = datosCliente.linea
            smsRequest.caller = "SELF_CARE_SMS"
        }
        ActivityConfigurator.configure(this)

        // Runs in a coroutine tied to the activity lifecycle, so it is cancelled if the activity
        // is destroyed.
        lifecycleScope.launch {
            initTrustStore(packageName)
        }


        // Check if opened from chat online
        val isChatOnline = intent.getBooleanExtra("CHAT_ONLINE", false)
        // Configure WebView settings
        binding.webView.apply {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            setScrollContainer(false)
            // Pinch zoom works but no zoom buttons are drawn; wide viewport plus overview mode fit
            // the page width to the screen.
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                setTextZoom(100) // Keep text size as design
                loadWithOverviewMode = true // This makes the page load zoomed out
                useWideViewPort = true
                allowFileAccess = true
                allowContentAccess = true
                mediaPlaybackRequiresUserGesture = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            settings.apply {
                // Remote debugging is turned on only for debuggable builds.
                WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

                setRenderPriority(WebSettings.RenderPriority.HIGH)

                javaScriptCanOpenWindowsAutomatically = true
            }

            // Registered under "Android", the name the script in injectJavaScript calls.
            addJavascriptInterface(FocusBridge(), "Android")



            // Downloads are not saved here; the URL goes to whatever app handles ACTION_VIEW.
            setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
            settings.apply {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // Opened from chat online: use its header text
            if (isChatOnline) {
                binding.messageText.text = getString(StringRes.chat_online_title)
            }

            // Any exception, such as a missing preference or bad JSON, is caught and leaves the
            // field null; chatOnline below parses the same preference again on its own.
            helpNew = try {
                PreferencesManager(this@HelpSeccionWebViewActivity).getStringPreference("configuracion_app")
                    .run { Gson().fromJson(this, ConfiguracionApp::class.java).seccion_ayuda }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }


            chatOnline = try {
                PreferencesManager(this@HelpSeccionWebViewActivity).getStringPreference("configuracion_app")
                    .run { Gson().fromJson(this, ConfiguracionApp::class.java).chat_ayuda }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // Hidden again in onPageFinished.
            binding.headerBinding.cargando.show()
            if (isChatOnline) {
                // In chat mode nothing is loaded until the SSO call in fetchAuthAndLoad succeeds.
                fetchAuthAndLoad()
            } else {
                // A blank document is loaded first; if the intent has no "WEBVIEW_URL", the URL
                // falls back to the Google address.
                loadData(
                    "", "text/html", null
                )
                val url = intent.getStringExtra("WEBVIEW_URL") ?: "https://www.google.com"
                loadUrl(url)
            }
        }

        binding.rightImage.setOnClickListener {
            // Handle the back button in the top bar
            onBackPressedDispatcher.onBackPressed()
        }


        binding.webView.webViewClient = object : WebViewClient() {
             // Called after every page, including the blank one, so the script is injected and the
             // spinner hidden each time.
             override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("WebView", "Page finished loading: $url")
                injectJavaScript()
                binding.headerBinding.cargando.hide()
            }




            // Every path ends in proceed or cancel. Only SSL_UNTRUSTED gets a second check; the
            // other primary errors just choose a Spanish message, cancel and show a dialog.
            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler, error: SslError
            ) {
                try {
                    val builder = AlertDialog.Builder(this@HelpSeccionWebViewActivity)
                    var message = "SSL Certificate error."
                    when (error.primaryError) {
                        SslError.SSL_UNTRUSTED -> {
                            val cert = error.certificate
                            var crt: X509Certificate? = null
                            try {
                                // Reads the X509Certificate behind the WebView certificate from
                                // its private field by reflection; if that fails, crt stays null,
                                // crt!! below throws, and the outer catch leads to cancel.
                                val mX509Certificate: Field =
                                    cert.javaClass.getDeclaredField("mX509Certificate")
                                mX509Certificate.isAccessible = true
                                crt = mX509Certificate.get(cert) as X509Certificate
                            } catch (e: Exception) {
                            }
                            try {
                                val certificates = arrayOf(crt!!)
                                var isValid = false
                                // The loop stops at the first X509TrustManager that accepts the
                                // chain; a manager that throws is skipped.
                                for (trust in tmf!!.trustManagers) {
                                    Log.d("verificar", "TRUST MANAGER: $trust")
                                    if (trust is X509TrustManager) {
                                        try {
                                            trust.checkServerTrusted(certificates, "generic")
                                            isValid = true
                                            break
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                                // Accepted by a trust manager is not enough: a hostname mismatch
                                // reported in the same error still ends in cancel.
                                if (isValid && !error.hasError(SslError.SSL_IDMISMATCH)) {
                                    handler.proceed()
                                    return
                                }
                            } catch (e: Exception) {
                            }
                            handler.cancel()
                            builder.setTitle("SSL Error de certificado")
                            builder.setMessage("La autoridad de certificación no es de confianza.")

                            builder.setNegativeButton(
                                "cancelar"
                            ) { dialog, which ->
                                dialog.dismiss()
                            }

                            builder.create().show()
                            return
                        }

                        // A primary error not listed here keeps the generic default message.
                        SslError.SSL_EXPIRED -> message = "El certificado ha caducado."
                        SslError.SSL_IDMISMATCH -> message =
                            "El certificado no coincide con el nombre de host."

                        SslError.SSL_NOTYETVALID -> message =
                            "El certificado aún no es válido."
                    }
                    handler.cancel()
                    builder.setTitle("SSL Error de certificado")
                    builder.setMessage(message)
                    builder.setPositiveButton(
                        "cancelar"
                    ) { dialog, which -> dialog.dismiss() }
                    builder.create().show()
                } catch (ignored: Exception) {
                    handler.cancel()
                }
            }


            // Returns true only when a chat link is opened in an external app; every other path
            // returns false, so the WebView goes on with its own load. Exceptions are swallowed
            // and also give false.
            override fun shouldOverrideUrlLoading(
                view: WebView?, url: String?
            ): Boolean {
                try {
                    val link = findLink(url)
                    // Chat mode matches the URL against the config keys, ignoring case. If the
                    // mapped value contains "app.wom.cl/", the floating-button flag is stored,
                    // this screen finishes and the value goes to HomeActivity; otherwise the URL
                    // opens externally.
                    if (isChatOnline) {
                        chatOnline?.urls?.forEach {
                            val (key, value) = it
                            if (url != null && url.equals(key, ignoreCase = true)) {
                                if (value.contains("app.wom.cl/", ignoreCase = true)) {
                                    adm.setPreference("SHOW_FLOTAING_BUTTON", true)
                                    this@HelpSeccionWebViewActivity.finish()
                                    HomeActivity.getInstance().setupFloatingButton(value)
                                } else {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    this@HelpSeccionWebViewActivity.startActivity(intent)
                                    return true
                                }
                            }
                        }
                    } else {
                        // A link that is found and not blocked leaves the WebView. WhatsApp URLs
                        // open externally, and any other URL finishes this screen and passes
                        // redireccion to HomeActivity, where a null redireccion throws and is
                        // swallowed. A URL with no configured link is loaded explicitly.
                        if (link != null && !link.bloquear) {
                            if (url?.contains("whatsapp", ignoreCase = true) != true) {
                                this@HelpSeccionWebViewActivity.finish()
                                HomeActivity.getInstance().setupFloatingButton(link.redireccion!!)
                            } else {
                                // Open WhatsApp
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                this@HelpSeccionWebViewActivity.startActivity(intent)
                            }
                        } else if (link == null) {
                            binding.webView.loadUrl(url!!)
                        }
                    }
                } catch (ignored: Exception) {
                }
                return false
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true marks the message as handled after it is logged.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d(
                    "WebView",
                    "Console: ${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
                )
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d("WebView", "Loading progress: $newProgress%")
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                Log.d("WebView", "Received title: $title")
                super.onReceivedTitle(view, title)
            }

            // Returning true tells the WebView this activity will answer the callback, which
            // onActivityResult does.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                Log.d("WebView", "onShowFileChooser")
                // A previous request still waiting is answered with null first, so the WebView is
                // not left waiting on it.
                if (this@HelpSeccionWebViewActivity.filePathCallback != null) {
                    this@HelpSeccionWebViewActivity.filePathCallback!!.onReceiveValue(null)
                }
                this@HelpSeccionWebViewActivity.filePathCallback = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // Accepts any type, while EXTRA_MIME_TYPES limits the choice to the listed images,
                // PDF, audio and MP4.
                intent.type = "*/*"
                val types = arrayOf<String>(
                    "image/jpeg",
                    "image/jpg",
                    "image/png",
                    "application/pdf",
                    "audio/x-wav",
                    "audio/wav",
                    "audio/mpeg",
                    "video/mp4"
                )
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types)
                this@HelpSeccionWebViewActivity.startActivityForResult(
                    Intent.createChooser(
                        intent,
                        "File Chooser"
                    ), requestCode
                )
                return true
            }
        }
    }




    override fun onResume() {
        super.onResume()
        Log.d("WebView", "Onresume focused")
        // Passes the resume on to the WebView.
        binding.webView.onResume()
    }


    private fun findLink(url: String?): Link? {
        val HelpNew = helpNew
        if (HelpNew != null && HelpNew.enlaces != null && HelpNew.enlaces!!.isNotEmpty()) {
            if (url != null && url.contains("whatsapp", ignoreCase = true)) {
                helpNew?.enlaces?.forEach {

                    if (it.url?.contains("whatsapp", ignoreCase = true) == true) {
                        return it
                    }

                }
            } else {
                helpNew?.enlaces?.forEach {

                    if (url?.trim().equals(it.url?.trim(), ignoreCase = true)) {
                        return it
                    }
                }
            }
        }
        return null
    }

    private fun fetchAuthAndLoad() {
        val result = bffViewModel.authenticateSso(this)
        // Each value the LiveData emits is handled, so every success reloads the page.
        result.observe(this) { resource ->
            when (resource.state) {
                ResultStatus.SUCCESS -> {
                    val response = resource.payload as BffAuthResponse?
                    token = response?.token.toString()
                    adm.setPreference("BFF_AUTH_TOKEN", token)
                    adm.setPreference(
                        "BFF_AUTH_TOKEN_TIME_TO_EXPIRE_SECONDS",
                        futureTimeMillis(600)
                    )
                    val datosCliente = CacheWomUtil.getCachedData(
                        this,
                        "CACHE_WOMV_DATOS_CLIENTE"
                    ) as WOMVDatosClienteTO?
                    datosCliente?.let {
                        val lineaWithAuth = this.intent.extras?.getString(
                            "WEBVIEW_URL",
                            "https://www.google.com"
                        ) + it.linea + "/" + token
                        binding.webView.loadData("", "text/html", null)
                        binding.webView.loadUrl(lineaWithAuth)
                    }
                }

                ResultStatus.ERROR -> {
                    // On error the failure is only logged and no page is loaded.
                    Log.i("AppWomMobile", resource.errorText.toString())
                }

                else -> {}
            }
        }
    }

}
