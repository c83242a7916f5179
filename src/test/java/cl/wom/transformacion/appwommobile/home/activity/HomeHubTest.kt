package cl.wom.transformacion.appwommobile.home.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.home.BoletasHomeFragment
import app.network2.BackendUrl
import app.network2.RetrofitProvider
import app.resources4.AppIds
import benefits.ui.BenefitsFragment
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.multiproducto.data.remote.model.login.request.RefreshLoginRequest
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.enrolamiento.activity.SplashActivity
import cl.wom.transformacion.appwommobile.home.webview.PrivacyPoliticsWebViewActivity
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import cl.wom.transformacion.helpers.PreferencesManager
import logout.LogoutFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The home hub: dashboard, a tab, the drawer, a deep link and log out, for a logged-in line. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeHubTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            System.clearProperty(BackendUrl.PROPERTY)
            BackendServer.stop()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var refreshToken: String

    /** The line 56911111111 logged in, stored as OtpLoginFragment and the hub store it. */
    @Before
    fun logIn() {
        launcher.AndroidHost.installProviders()
        ConfiguracionAppRepository.fetchConfigFromFirebase(app, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val otp = RetrofitProvider.createService("URL_BASE_LOGIN_SSO")
            .loginOtp(OtpLoginRequest("OtpLoginRequestByPhoneNumber", "56911111111", "123456"), "key")
            .execute().body()!!
        refreshToken = otp.refreshToken!!
        val prefs = PreferencesManager(app)
        for (key in listOf("NRO_TELEFONO", "NRO_IMSI", "RUT_OR_TELEFONO")) prefs.setEncryptedPreference(key, "56911111111")
        prefs.setEncryptedPreference("RUT_OR_TELEFONO_TYPE", "PHONE")
        prefs.setPreference("SSO_REFRESH_TOKEN", refreshToken)
        prefs.setPreference("PRIMER_INICIO", false)
        app.getSharedPreferences("tokens", 0).edit()
            .putString("accessToken", "").putString("lmRefreshToken", refreshToken).commit()
    }

    private fun waitFor(check: () -> Boolean): Boolean {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return true
            Thread.sleep(25)
        }
        return false
    }

    private fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.main_container)

    private fun clickDrawerItem(home: HomeActivity, id: String) {
        val drawer = home.findViewById<RecyclerView>(R.id.drawer_recycler)
        for (i in 0 until drawer.adapter!!.itemCount) {
            drawer.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val holder = drawer.findViewHolderForAdapterPosition(i) ?: continue
            val title = holder.itemView.findViewById<TextView?>(R.id.tv_drawer_subitem_title)
            if (title?.text?.toString() == id) {
                holder.itemView.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
        }
        throw AssertionError("no drawer item $id")
    }

    @Test
    fun theHubShowsTheDashboardAndOpensATabAndDrawerItems() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(waitFor { shown(home) is BoletasHomeFragment })

        home.findViewById<View>(R.id.navigation_all_benefits).performClick()
        assertTrue(waitFor { shown(home) is BenefitsFragment })

        home.findViewById<View>(R.id.menu_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickDrawerItem(home, "POLITICAS")
        assertEquals(PrivacyPoliticsWebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeepLinkOpensItsSection() {
        val intent = Intent(app, HomeActivity::class.java).setData(Uri.parse("https://app.example/beneficios"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        assertTrue(waitFor { shown(home) is BenefitsFragment })
        assertEquals(R.id.navigation_all_benefits, home.bottomNavigation.selectedItemId)
    }

    @Test
    fun logOutEndsTheSessionAndReturnsToTheStart() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { shown(home) != null }
        clickDrawerItem(home, "CERRAR_SESION")
        val sheet = home.supportFragmentManager.findFragmentByTag("CERRAR_SESION") as LogoutFragment
        sheet.requireView().findViewById<View>(AppIds.profileHeader2ActionButton).performClick()
        var next: Intent? = null
        assertTrue(waitFor { next = shadowOf(app).nextStartedActivity; next?.component?.className == SplashActivity::class.java.name })
        assertTrue(PreferencesManager(app).getBooleanPreference("PRIMER_INICIO", true))
        // The stand-in revoked the refresh token the session held.
        val refresh = RetrofitProvider.createService("URL_BASE_LOGIN_SSO")
            .refreshLogin(RefreshLoginRequest(refreshToken), "key").execute()
        assertEquals(401, refresh.code())
    }
}
