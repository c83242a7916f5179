/*
 * Shows a frameless dialog telling a user that the phone number or RUT they entered comes from the
 * dark side and that they must first join WOM. onCreateView has to run first: it creates the
 * preferences helper, then reads the dark-side URL, its switch and the saved login value and type,
 * which onViewCreated and the click handlers all rely on. The main button either opens the URL in
 * an external app or loads it into an embedded WebView panel, depending on the stored switch.
 * Pressing back while that panel is visible only hides it.
 */
package cl.wom.multiproducto.ui.dialog

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import app.analytics.MarcasUtil
import app.auth.LoginBundleHelper
import app.binding.DarkSideSsoBinding
import app.resources4.ResourceIds
import res.StyleIds
import res.StringRes
import app.utils.ViewUtils
import cl.wom.core.fragment.StyledDialogFragment
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil

class DialogDarkSideSsoFragment : StyledDialogFragment() {
    private lateinit var binding: DarkSideSsoBinding
    private var preferences: PreferencesManager? = null

    private lateinit var darkSide: DarkSideFirebaseUrl
    private var phoneOrRutLogin: String? = null
    private var phoneOrRutType: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, StyleIds.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DarkSideSsoBinding.inflate(inflater, container, false)
        // Must be assigned before buildDarkSideUrl, which reads through it; if it were still null,
        // both URL fields would come out null.
        preferences = PreferencesManager(context)
        darkSide = buildDarkSideUrl()
        AppLogger.e("darkside", "darkside dialog: $darkSide")
        // A missing type sends onViewCreated into the RUT branch, because equals on a null String
        // returns false.
        phoneOrRutLogin = preferences?.getStringPreference("PHONE_OR_RUT_LOGIN")
        phoneOrRutType = preferences?.getStringPreference("PHONE_OR_RUT_TYPE")
        return binding!!.root
    }

    /**
     * Once the number has at least nine characters, the first one is split off with a space, so
     * 912345678 becomes 9 12345678. Shorter values pass through unchanged, and null becomes an
     * empty string.
     */
    private fun formatPhone(phone: String?): String {
        var phoneNumber = ""
        phoneNumber = if (phone != null && phone.length >= 9) {
            phone[0].toString() + " " + phone.substring(1)
        } else {
            phone ?: ""
        }
        return phoneNumber
    }

    /**
     * Null or empty input yields an empty string without calling LoginBundleHelper.formatRut.
     */
    private fun formatRut(rut: String?): String {
        return if (rut == null || rut.isEmpty()) "" else LoginBundleHelper.formatRut(rut)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.labelThree.setText(Html.fromHtml(resources.getString(StringRes.darkSideDialogFooter)))

        applyDialogBarColors(this, requireActivity())

        if (phoneOrRutType.equals("PHONE")) {
            val titleText =
                ("Detectamos que el N° +56 " + formatPhone(phoneOrRutLogin) + " ingresado, viene del lado oscuro. Para ingresar a la APP primero debes \npertenecer a WOM")

            // The bold span uses fixed offsets. Index 17 is the space before N°, and a nine-digit
            // number formatted as 9 12345678 sits at indices 25 to 34, so the exclusive end of 36
            // stops just after the space that follows it.
            binding.titleText.text = spannableText(titleText, 17, 36)
            MarcasUtil.sendSsoEvent("SSO_LOGIN_MOVIL_DARKSIDE_LINEA", true, context)

        } else {
            val titleText =
                ("Detectamos que el RUT " + formatRut(phoneOrRutLogin) + " ingresado, viene del lado oscuro. Para ingresar a la APP primero debes \npertenecer a WOM")
            // Index 18 is the R of RUT and the formatted RUT starts at 22, so adding its length
            // makes the bold span cover RUT plus exactly the formatted value.
            binding.titleText.text = spannableText(
                titleText,
                18,
                22 + formatRut(phoneOrRutLogin).length
            )
            MarcasUtil.sendSsoEvent("SSO_LOGIN_MOVIL_DARKSIDE_RUT", false, context)
        }

        binding.labelThree.setOnClickListener {
            findNavController().navigate(ResourceIds.dialogExitDestination)
        }
        // With no stored URL, the button does nothing.
        binding.button.setOnClickListener {
            darkSide.url?.let { openUrl(it) }
        }
    }

    /**
     * The switch defaults to false when unset, but both fields become null if preferences itself
     * is null.
     */
    private fun buildDarkSideUrl(): DarkSideFirebaseUrl {
        return DarkSideFirebaseUrl(
            preferences?.getStringPreference("url_darkside"),
            preferences?.getBooleanPreference("switch_darkside", false)
        )
    }

    /**
     * Runs on every main-button press while the switch is not false, so each press reapplies the
     * settings, clears the cache and reloads the URL.
     */
    private fun setupWebView() {
        val webSettings = binding.webView.settings

        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = true
        webSettings.setSupportZoom(true)
        binding.webView.clearCache(true)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isScrollContainer = false
        // On an SSL error, an AlertDialog describes the primary error type in Spanish and falls
        // back to a generic message for other codes. Any exception thrown while building it is
        // swallowed.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                sslHandler: SslErrorHandler?,
                error: SslError?
            ) {
                try {
                    val builder =
                        AlertDialog.Builder(this@DialogDarkSideSsoFragment.context)
                    var message: String? = "SSL Certificate error."
                    when (error!!.primaryError) {
                        SslError.SSL_NOTYETVALID -> message = "El certificado aún no es válido."
                        SslError.SSL_EXPIRED -> message = "El certificado ha caducado."
                        SslError.SSL_IDMISMATCH -> message =
                            "El certificado no coincide con el nombre de host."

                        SslError.SSL_UNTRUSTED -> message =
                            "La autoridad de certificación no es de confianza."
                    }
                    builder.setTitle("SSL Error de certificado")
                    builder.setMessage(message)
                    builder.setPositiveButton("continuar") { _, _ ->
                        sslHandler!!.proceed()
                    }
                    // Replaces the button above, so the only choice offered is to cancel
                    builder.setPositiveButton("cancelar") { _, _ ->
                        sslHandler!!.cancel()
                    }
                    val dialog = builder.create()
                    dialog.show()
                } catch (ignored: Exception) {
                }
            }
        }

        darkSide.url?.let { binding!!.webView.loadUrl(it) }

        // The close icon only hides the panel, and the WebView keeps its loaded page.
        binding.iconTwo.setOnClickListener {
            ViewUtils.hide(binding!!.clWebview)
        }
    }

    /**
     * Only values starting with http, which includes https, are acted on; anything else is ignored
     * without feedback.
     */
    private fun openUrl(callback: String) {
        if (callback.startsWith("http") || callback.startsWith("https")) {
            // Only an explicit false switch opens the link outside the app; true or null loads it
            // into the embedded panel instead.
            if (darkSide.switch != null && !darkSide.switch!!) {
                ViewUtils.hide(binding!!.clWebview)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(callback))
                // resolveActivity checks that some app can handle the view intent before starting
                // it; otherwise a snackbar is shown.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                } else {
                    WomUtil.showSnackbar(context, view, -1, StringRes.noActivityFound)
                }
            } else {
                setupWebView()
                ViewUtils.show(binding!!.clWebview)
            }
        }
    }

    /**
     * Bolds the characters from start up to, but not including, end. SPAN_EXCLUSIVE_INCLUSIVE
     * means text inserted at the end boundary would also turn bold, and an end beyond the text
     * length makes setSpan throw.
     */
    fun spannableText(text: String, start: Int, end: Int): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableString
    }


    /**
     * The root view must be focusable in touch mode and hold focus to receive key events, and the
     * listener is reattached on every resume.
     */
    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is consumed only on key-up while the WebView panel is visible; otherwise
                // returning false leaves the key to the dialog's normal handling.
                if (binding.clWebview.visibility == View.VISIBLE) {
                    ViewUtils.hide(binding!!.clWebview)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    companion object {
    }
}
