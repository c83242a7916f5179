package app.account

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth2.TokenStorage
import app.billing.ClientDataLoader
import app.network2.BackendUrl
import app.network2.RetrofitProvider
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.CacheWomUtil2
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.PreferencesManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * A line signed in against the back-end stand-in: the remote configuration cached as start-up
 * and the initial load do, the session and keys stored as OtpLoginFragment does, and the client data cached from the
 * stand-in's client information (as read by the pages) and through ClientDataLoader; then the home hub, and what it shows.
 */
object LoggedInLine {
    /** The stand-in's port, kept for the whole run: some of the app's clients keep their base URL. */
    private var port = 0

    fun startBackend() {
        port = BackendServer.start(port)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
    }

    fun stopBackend() {
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    fun store(context: Application, msisdn: String, otp: String) {
        ConfiguracionAppRepository.fetchConfigFromFirebase(context, 0)
        FirebaseUtil.loadCacheTtl(context, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val api = RetrofitProvider.createService("URL_BASE_LOGIN_SSO")
        api.initOtpLogin(InitLoginRequest("OtpInitRequestByPhoneNumber", msisdn), "key").execute()
        val login = api.loginOtp(OtpLoginRequest("OtpLoginRequestByPhoneNumber", msisdn, otp), "key").execute().body()!!
        val prefs = PreferencesManager(context)
        prefs.setEncryptedPreference("RUT_OR_TELEFONO_TYPE", "PHONE")
        prefs.setEncryptedPreference("NRO_TELEFONO", msisdn)
        prefs.setEncryptedPreference("NRO_IMSI", msisdn)
        prefs.setEncryptedPreference("RUT_OR_TELEFONO", msisdn)
        TokenStorage(context).saveAccessTokens("", login.refreshToken!!)
        val token = runBlocking { auth.TokenRefresher().refreshToken(context) }.getOrThrow()
        val info = RetrofitProvider.createService("URL_BASE_WOMV_API").getCustomerInformation(token).execute().body()
        CacheWomUtil2.saveCacheWithSuffix(context, info, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", msisdn)
        ClientDataLoader.toClientTransferObject(context, false, info, "no")
    }

    /** The home hub, started as the initial load starts it, with a deep link routed through it. */
    fun home(context: Application, link: String?): HomeActivity {
        val intent = Intent(context, HomeActivity::class.java)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle()
        if (link != null) {
            home.openDeepLink("https://app.example$link")
            settle()
        }
        return home
    }

    /** Runs the main looper while background loads answer (bounded, about 4 s). */
    fun settle(rounds: Int = 40) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
    }

    fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }
}
