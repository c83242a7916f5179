package app.account

import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.client.notification.RecordsFragment
import app.prepaid.PrepaidAccountFragment
import app.recharge.RechargeHistoryFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.historialcompras.activity.ShoppingHistoryActivity
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import home.plan.MiCuentaFragment
import notifications.CallHistoryFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import account.AccountFragment
import ralvivex.RalviVexFragment

/** Each Mi Cuenta job from its deep link or drawer row in the hub, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MiCuentaJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        LoggedInLine.startBackend()
    }

    @After
    fun stop() = LoggedInLine.stopBackend()

    /** The texts of the Mi Cuenta page of type T that the pager of the hub holds. */
    private inline fun <reified T : Fragment> page(home: HomeActivity): List<String> {
        val page = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is T }
        return LoggedInLine.texts(page.requireView())
    }

    private fun assertShows(texts: List<String>, expected: String) =
        assertTrue("$expected not in $texts", texts.any { it.contains(expected) })

    @Test
    fun bagHistoryListsTheBagsOfThePrepaidLine() {
        LoggedInLine.store(app, "56922222222", "654321")
        assertShows(page<RalviVexFragment>(LoggedInLine.home(app, "/historialbolsas")), "Bolsa 1GB 7 dias")
    }

    @Test
    fun rechargeHistoryListsTheRechargesOfTheLastMonths() {
        LoggedInLine.store(app, "56922222222", "654321")
        val texts = page<RechargeHistoryFragment>(LoggedInLine.home(app, "/historialrecargas"))
        assertShows(texts, "3.000")
        assertShows(texts, "2.000")
    }

    @Test
    fun prepaidAccountShowsTheBalanceOfTheLine() {
        LoggedInLine.store(app, "56922222222", "654321")
        assertShows(page<PrepaidAccountFragment>(LoggedInLine.home(app, "/miprepago")), "3.500")
    }

    @Test
    fun myPlanShowsThePlanOfThePostpaidLine() {
        LoggedInLine.store(app, "56911111111", "123456")
        assertShows(page<MiCuentaFragment>(LoggedInLine.home(app, "/mplan")), "Plan Libre 30GB")
    }

    @Test
    fun consumptionRowShowsTheUsageOfTheLine() {
        LoggedInLine.store(app, "56911111111", "123456")
        val home = LoggedInLine.home(app, null)
        home.openSection("CONSUMO", "MI_CUENTA", null)
        LoggedInLine.settle()
        assertShows(page<AccountFragment>(home), "Plan Libre 30GB")
    }

    @Test
    fun dataHistoryShowsTheDailyDataUse() {
        LoggedInLine.store(app, "56911111111", "123456")
        assertShows(page<RecordsFragment>(LoggedInLine.home(app, "/historialdatos")), "850")
    }

    @Test
    fun callHistoryShowsTheCallsOfTheLast30Days() {
        LoggedInLine.store(app, "56911111111", "123456")
        assertShows(page<CallHistoryFragment>(LoggedInLine.home(app, "/historialllamados")), "56933333333")
    }

    @Test
    fun purchaseHistoryListsTheRechargesOfTheLine() {
        LoggedInLine.store(app, "56922222222", "654321")
        val activity = Robolectric.buildActivity(ShoppingHistoryActivity::class.java).setup().get()
        LoggedInLine.settle()
        assertShows(LoggedInLine.texts(activity.window.decorView), "3.000")
    }

    @Test
    fun rechargeLinkOpensTheRechargePageOfThePrepaidLine() {
        LoggedInLine.store(app, "56922222222", "654321")
        LoggedInLine.home(app, "/recargar")
        val started = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == RecargaActivity::class.java.name }
        val page = Robolectric.buildActivity(RecargaActivity::class.java, started).setup().get()
        LoggedInLine.settle()
        val web = page.findViewById<WebView>(cl.wom.transformacion.appwommobile.R.id.resWebView)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("linea=922222222"))
    }
}
