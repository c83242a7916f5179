package app.invoice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import accountpager.AccountPagerAdapter
import app.auth2.TokenStorage
import app.billing.ClientDataLoader
import app.billing3.WomApiRepository
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import auth.TokenRefresher
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.PreferencesManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * A line logged in as the OTP login leaves it (refresh token in TokenStorage, the phone under the
 * login's preference keys), with the remote configuration and the client data cached as start-up
 * and the home do; and a Mi cuenta page shown as the pager creates it.
 */
object LoggedInLine {

    fun logIn(msisdn: String, otp: String) {
        val ctx = RuntimeEnvironment.getApplication()
        ConfiguracionAppRepository.fetchConfigFromFirebase(ctx, 0)
        FirebaseUtil.loadCacheTtl(ctx, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val tokens = RetrofitProvider.createService("URL_BASE_LOGIN_SSO")
            .loginOtp(OtpLoginRequest("OtpLoginRequestByPhoneNumber", msisdn, otp), "key").execute().body()!!
        TokenStorage(ctx).saveAccessTokens("", tokens.refreshToken!!)
        val prefs = PreferencesManager(ctx)
        prefs.setPreference("SSO_REFRESH_TOKEN", tokens.refreshToken)
        for (key in listOf("NRO_TELEFONO", "NRO_IMSI", "RUT_OR_TELEFONO")) prefs.setEncryptedPreference(key, msisdn)
        prefs.setEncryptedPreference("RUT_OR_TELEFONO_TYPE", "PHONE")
        val info = runBlocking {
            WomApiRepository(SelfcareApiClient.service).getStatus(TokenRefresher().refreshToken(ctx).getOrThrow())
        }
        ClientDataLoader.toClientTransferObject(ctx, false, info, "")
    }

    /** Shows the Mi cuenta page of a drawer item and lets its loads finish; returns its texts. */
    fun showPage(item: String): Pair<Fragment, List<String>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = AccountPagerAdapter(activity.supportFragmentManager, activity).createFragment(item)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle()
        return page to texts(page.requireView())
    }

    /** Runs the main looper while background calls answer (bounded, about 8 s). */
    fun settle() {
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }
}
