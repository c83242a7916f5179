/*
 * An abstract activity base that loads four typefaces from assets in onCreate and exposes them
 * through non-null getters, which throw if read before onCreate has run. It also offers helpers
 * for status bar colouring, a trust store built from bundled certificates, a connectivity check,
 * opening web links and building styled spans. initTrustStore sets tmf only when every step
 * succeeds; any exception is printed and tmf is left as it was.
 */
package cl.wom.core.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.resources4.StringIds
import app.resources4.StringRes
import app.resources4.StyleIds
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

abstract class BaseActivity : AppCompatActivity() {

    private var light: Typeface? = null

    fun changeStatusBarColor(activity: Activity) {
        val color = ContextCompat.getColor(
            activity.applicationContext,
            StringIds.statusBar
        )
        // On Vanilla Ice Cream and later, this asks for dark status bar icons before setting the
        // colour. Older versions instead add the system bar backgrounds flag and colour the
        // navigation bar too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            activity.window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )

            activity.window.statusBarColor = ContextCompat.getColor(
                    activity.applicationContext,
                    StringIds.statusBar
                )
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.statusBarColor = color
            activity.window.navigationBarColor = color
        }
    }

    /**
     * This stays null until initTrustStore finishes without error.
     */
    var tmf: TrustManagerFactory? = null


    // Loads the bundled CA certificates into a key store and builds the trust manager factory from it.
    suspend fun initTrustStore(packageName: String?) {
        try {
            val ks = KeyStore.getInstance(KeyStore.getDefaultType())
            ks.load(null, null)

            val cf = CertificateFactory.getInstance("X.509")

            // Each entry names a raw resource that getIdentifier resolves against packageName. A
            // name that does not resolve gives 0, so openRawResource throws and the whole load
            // ends in the catch.
            val rawFiles = resources.getStringArray(StyleIds.certificates)

            // Certificates are parsed in parallel on the IO dispatcher, and awaitAll keeps the
            // input order. An entry named "a", for example, becomes alias "ca_a".
            val certificates = coroutineScope {
                rawFiles.map { name ->
                    async(Dispatchers.IO) {
                        val id = resources.getIdentifier(name, "raw", packageName)
                        val cert = resources.openRawResource(id).use { stream ->
                            cf.generateCertificate(stream)
                        }
                        "ca_$name" to cert
                    }
                }.awaitAll()
            }

            // Entries are added on the calling coroutine once all parsing has ended, so the key
            // store is only touched here.
            for ((alias, cert) in certificates) {
                ks.setCertificateEntry(alias, cert)
            }

            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(ks)

            this.tmf = tmf
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This reports true only for an active network that is connected or connecting; with no active
     * network it returns false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager?.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }



    protected fun navigateIntentBase(productUrl: String) {
        // Only links that start with http, in any case, are opened, and https passes the same
        // prefix check; anything else is silently ignored.
        if (!productUrl.startsWith("http", ignoreCase = true)) return

        val intent = Intent("android.intent.action.VIEW", Uri.parse(productUrl))
        // A handler is checked for first, since startActivity with no matching activity would
        // throw; when none exists, a short toast is shown instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(
                this,
                StringRes.noAppForLink,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private var bold: Typeface? = null
    private var medium: Typeface? = null
    private var regular: Typeface? = null

    val fontBold: Typeface
        get() = bold!!

    val fontMedium: Typeface
        get() = medium!!

    val fontRegular: Typeface
        get() = regular!!

    val fontlight: Typeface
        get() = light!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        regular = Typeface.createFromAsset(assets, "fonts/CeraPro-Regular.ttf")
        bold = Typeface.createFromAsset(assets, "fonts/CeraPro-Bold.ttf")
        light = Typeface.createFromAsset(assets, "fonts/CeraPro-Light.ttf")
        medium = Typeface.createFromAsset(assets, "fonts/CeraPro-Medium.ttf")
    }

    // Discards the saved state so nothing is restored on recreation.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }


    /**
     * This bolds characters from start up to end, exclusive; for example, "Hello world" with 0 and
     * 5 bolds "Hello". Indices outside the text throw. SPAN_EXCLUSIVE_INCLUSIVE means text
     * inserted right at end also becomes bold.
     */
    fun spannableText(text: String, start: Int, end: Int): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    /**
     * This underlines and colours the same start-to-end range, resolving colorRes through the
     * application context. Both spans exclude their edges, so text inserted at either boundary
     * stays plain.
     */
    fun spannableTextUnderline(
        text: String,
        start: Int,
        end: Int,
        colorRes: Int
    ): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    applicationContext,
                    colorRes
                )
            ),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

}
