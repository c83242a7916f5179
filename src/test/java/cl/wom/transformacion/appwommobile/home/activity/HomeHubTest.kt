package cl.wom.transformacion.appwommobile.home.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountTabsFragment
import app.auth2.TokenStorage
import app.consumo.ConsumoFragment
import app.help.LoggedInLine
import app.home.BoletasHomeFragment
import app.network2.RetrofitProvider
import app.prepaid.PrepaidAccountFragment
import app.resources4.AppIds
import app.ui.dialog.LogoutDialog
import benefits.observers.SignalStatusFragment
import benefits.ui.BenefitsFragment
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.multiproducto.data.remote.model.login.request.LogOutRequest
import cl.wom.multiproducto.data.remote.model.login.request.RefreshLoginRequest
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.enrolamiento.activity.SplashActivity
import cl.wom.transformacion.appwommobile.home.webview.PrivacyPoliticsWebViewActivity
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import kotlinx.coroutines.runBlocking
import logout.LogoutFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home hub: the dashboard of the line's segment, a tab, the drawer, a deep link and log out, for a logged-in line. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeHubTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stop() = LoggedInLine.stop()

    private fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.main_container)

    /** The drawer's rows as bound, each with the text its title shows. */
    private fun drawerRows(home: HomeActivity): Sequence<Pair<View, String>> = sequence {
        val drawer = home.findViewById<RecyclerView>(R.id.drawer_recycler)
        for (i in 0 until drawer.adapter!!.itemCount) {
            drawer.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val row = drawer.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            val title = row.findViewById<TextView?>(R.id.tv_drawer_subitem_title) ?: row.findViewById(R.id.tv_drawer_item_title)
            yield(row to title.text.toString())
        }
    }

    private fun clickDrawerItem(home: HomeActivity, label: String) {
        val row = drawerRows(home).firstOrNull { it.second == label }?.first ?: throw AssertionError("no drawer item $label")
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theHubShowsTheDashboardAndOpensATabAndDrawerItems() {
        LoggedInLine.start()
        val home = LoggedInLine.home()
        assertTrue(shown(home) is BoletasHomeFragment)

        home.findViewById<View>(R.id.navigation_all_benefits).performClick()
        assertTrue(LoggedInLine.idleUntil { shown(home) is BenefitsFragment })
        // Back shows the home again with its header (Menú) and its tab marked.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(LoggedInLine.idleUntil { shown(home) is BoletasHomeFragment })
        assertEquals(View.VISIBLE, home.headerView!!.visibility)
        assertEquals(R.id.navigation_home, home.bottomNavigation.selectedItemId)

        home.findViewById<View>(R.id.menu_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The drawer shows the items' texts, not their ids.
        val labels = drawerRows(home).map { it.second }.toList()
        assertTrue(labels.toString(), labels.containsAll(listOf("Inicio", "Mi cuenta", "Mi plan")))
        assertTrue(labels.toString(), labels.none { it.matches(Regex("[A-Z_]+")) })
        // Mi cuenta offers the pages of the line's segment: a postpaid line's Mi plan, not a prepaid line's Mi prepago.
        assertTrue(labels.toString(), "Mi prepago" !in labels)
        clickDrawerItem(home, "Políticas de privacidad")
        assertEquals(PrivacyPoliticsWebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPrepaidLineGetsThePrepaidDashboardWithItsDataAndItsClientRecordStored() {
        LoggedInLine.start("56922222222", "654321")
        val dao = NotificationDataBase.getDatabase(app).getNotificationDao()
        // the store outlives a test's app, as it does a logged-out line: start from none, as log out leaves it
        runBlocking { dao.deleteAllClientData() }
        // the consumption section shows its content in the loader's place 1.5 s after it loads, also when its shimmer has already ended (animations removed)
        LoggedInLine.durationScale(0f)
        val home = LoggedInLine.home()
        assertTrue(LoggedInLine.pumpUntil {
            (shown(home) as? ConsumoFragment)?.view?.let { LoggedInLine.texts(it).any { t -> t.contains("3.500") } } == true
        })
        assertTrue(LoggedInLine.idleUntil { runCatching { runBlocking { dao.getClientData() } }.getOrNull() != null })
        val record = runBlocking { dao.getClientData() }
        assertEquals("56922222222", record.linea)
        assertEquals("PREPAID", record.tipoSegmento)
        // The drawer offers the prepaid line's Mi cuenta pages, not the postpaid plan change; its Plan recurrente opens Mi prepago, where the Plan Zero card stands.
        home.findViewById<View>(R.id.menu_button).performClick()
        val labels = drawerRows(home).map { it.second }.toList()
        assertTrue(labels.toString(), "Mi prepago" in labels && "Boletas" !in labels && "Mi plan" !in labels && "Cambio de plan" !in labels)
        clickDrawerItem(home, "Plan recurrente")
        assertTrue(LoggedInLine.idleUntil {
            (shown(home) as? AccountTabsFragment)?.childFragmentManager?.fragments?.any { it is PrepaidAccountFragment && it.isResumed } == true
        })
        // The hub opened again by a link: Mi cuenta's Consumo page reads the balance the home read, and the home shows one benefits carousel.
        val hub = LoggedInLine.home(Intent(app, HomeActivity::class.java).setData(Uri.parse("https://app.example/micuenta")))
        assertTrue(LoggedInLine.pumpUntil {
            (shown(hub) as? AccountTabsFragment)?.childFragmentManager?.fragments?.any { it is account.AccountFragment && it.view?.let { v -> "$3.500" in LoggedInLine.texts(v) } == true } == true
        })
        val again = LoggedInLine.home(Intent(app, HomeActivity::class.java).setData(Uri.parse("https://app.example/inicio")))
        assertTrue(LoggedInLine.pumpUntil { (shown(again) as? ConsumoFragment)?.view?.let { LoggedInLine.texts(it).any { t -> t.contains("3.500") } } == true })
        LoggedInLine.settle()
        assertEquals(1, LoggedInLine.texts(shown(again)!!.requireView()).count { it == "Masaje relajante" })
    }

    @Test
    fun aScreenInFrontOpensTheBillsInTheHubBehindIt() {
        LoggedInLine.start()
        val hub = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertTrue(LoggedInLine.idleUntil { shown(hub.get()) != null })
        // The bag purchase covers the hub; its link to the bills opens them in the hub, as onGoToTickets does.
        hub.pause().stop()
        HomeActivity.navigate(HomeActivity.getInstance(), "BOLETAS", "MI_CUENTA")
        hub.restart().resume()
        assertTrue(LoggedInLine.idleUntil { shown(hub.get()) is AccountTabsFragment })
    }

    @Test
    fun aDeepLinkOpensItsSection() {
        LoggedInLine.start()
        val intent = Intent(app, HomeActivity::class.java).setData(Uri.parse("https://app.example/beneficios"))
        val home = LoggedInLine.home(intent)
        assertTrue(LoggedInLine.idleUntil { shown(home) is BenefitsFragment })
        assertEquals(R.id.navigation_all_benefits, home.bottomNavigation.selectedItemId)
    }

    @Test
    fun logOutEndsTheSessionAndReturnsToTheStart() {
        LoggedInLine.start()
        val refreshToken = TokenStorage(app).getLmRefreshToken()!!
        val home = LoggedInLine.home()
        clickDrawerItem(home, "Cerrar sesión")
        val sheet = home.supportFragmentManager.findFragmentByTag("CERRAR_SESION") as LogoutFragment
        sheet.requireView().findViewById<View>(AppIds.profileHeader2ActionButton).performClick()
        var next: Intent? = null
        assertTrue(LoggedInLine.idleUntil { next = shadowOf(app).nextStartedActivity; next?.component?.className == SplashActivity::class.java.name })
        assertTrue(PreferencesManager(app).getBooleanPreference("PRIMER_INICIO", true))
        // The stand-in revoked the refresh token the session held.
        val refresh = RetrofitProvider.createService("URL_BASE_LOGIN_SSO")
            .refreshLogin(RefreshLoginRequest(refreshToken), "key").execute()
        assertEquals(401, refresh.code())
    }

    @Test
    fun aSessionTheServerNoLongerHoldsGetsTheExpiredSessionDialog() {
        LoggedInLine.start()
        // The session's refresh token was revoked (the line logged out elsewhere).
        RetrofitProvider.createService("URL_BASE_LOGIN_SSO")
            .logout(LogOutRequest(TokenStorage(app).getLmRefreshToken()), "key").execute()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentByTag("SESSION_EXPIRED") is LogoutDialog })
        assertTrue(home.isSessionExpired())
        assertEquals(null, shown(home))
    }

    @Test
    fun whatsNewListsTheFeaturesOfTheInstalledVersion() {
        LoggedInLine.start()
        val home = LoggedInLine.home()
        home.findViewById<View>(R.id.menu_button).performClick()
        clickDrawerItem(home, "Nuevas funcionalidades")
        val dialog = home.supportFragmentManager.findFragmentByTag("NUEVAS_FUNCIONALIDADES")!!
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(dialog.requireView()).contains("Ingreso con tu número") })
        // The list leaves Cerrar its full height on the smallest screen.
        val close = dialog.requireView().findViewById<View>(R.id.new_features_close)
        assertTrue(close.height.toString(), close.height >= close.minimumHeight)
    }

    @Test
    fun theNetworkProblemsItemOpensTheSignalCheck() {
        LoggedInLine.start()
        LoggedInLine.durationScale(0f)
        val home = LoggedInLine.home()
        home.findViewById<View>(R.id.menu_button).performClick()
        clickDrawerItem(home, "Problemas de red")
        val help = LoggedInLine.startedBy(home, HelpSectionActivity::class.java)
        assertTrue(help.supportFragmentManager.fragments.toString(), help.supportFragmentManager.fragments.any { it is SignalStatusFragment })
        // the line's state in, its rows stand in the shimmers' place
        assertTrue(LoggedInLine.pumpUntil { help.findViewById<View>(R.id.llSignalRestart)?.visibility == View.VISIBLE })
    }
}
