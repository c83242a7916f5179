/*
 * Checks the account pages' rules for a signed-in line. It covers how the purchase history filters
 * and orders its items, and that a prepaid line gets no plan page from a plan link. It also covers
 * that a refused recharge history ends in its error state, that the consumption page fetches its
 * own traffic, and that a line without bags sees the empty bag history. Most tests start a line
 * through LoggedInLine, open a page in a bare activity or through a deep link on the home, and
 * then poll with idleUntil until the view reaches the state under test.
 */
package app.account

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.help.LoggedInLine
import app.recharge.RechargeHistoryFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.data.remote.model.compras.ItemShopping
import cl.wom.transformacion.data.remote.model.compras.ShoppingHistoryResponse
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import home.plan.MiCuentaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ralvivex.RalviVexFragment
import stubs.backend.BackendServer
import java.time.Duration
import java.time.format.DateTimeFormatter

/** The rules and error paths the Mi Cuenta pages rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MiCuentaRulesTest {

    /**
     * Read on each use rather than stored, because Robolectric sets up a new application for each
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, pass or fail, so the line a test started is stopped even when its
     * assertions throw.
     */
    @After fun stop() = LoggedInLine.stop()

    @Test
    fun purchaseHistoryKeepsOnlySuccessfulRechargesThenPlanPurchases() {
        // Four items: a successful plan change whose result is in lower case, a failed recharge, a
        // successful bag purchase, and a successful recharge whose step is in lower case.
        val response = ShoppingHistoryResponse(listaCompras = listOf(
            ItemShopping(paso = "MODUSERINDIPRICEPLAN", resultado = "exitoso", codigoCompra = "plan"),
            ItemShopping(paso = "RECHARGING", resultado = "FALLIDO", codigoCompra = "failed"),
            ItemShopping(paso = "BUYBAG", resultado = "EXITOSO", codigoCompra = "bag"),
            ItemShopping(paso = "recharging", resultado = "EXITOSO", codigoCompra = "recharge")
        ))
        // The expected list shows that the filter ignores case in both step and result, and that
        // it drops failures and bag purchases. It also puts recharges before plans whatever the
        // input order: the plan comes first in the input but last in the output.
        assertEquals(listOf("recharge", "plan"), response.getFilteredList().map { it.codigoCompra })
    }

    @Test
    fun aPlanLinkForAPrepaidLineOpensNoPlanPage() {
        LoggedInLine.start("56922222222", "654321")
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/mplan")
        // The result is ignored. With a condition that never holds, the call only gives the deep
        // link's pending work time to run before the check.
        LoggedInLine.idleUntil { false }
        // A plan page would sit as a child of some added fragment, so the children of each added
        // fragment are searched.
        assertFalse(home.supportFragmentManager.fragments.any { f ->
            f.isAdded && f.childFragmentManager.fragments.any { it is MiCuentaFragment }
        })
    }

    @Test
    fun aRechargeHistoryTheBackEndRefusesShowsTheRetryState() {
        LoggedInLine.start("56922222222", "654321")
        LoggedInLine.cacheClientData()
        // A line the back end does not know answers 404.
        val client = CacheWomUtil.getCachedData(app, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO
        client.linea = "56900000000"
        // Saved back under the same key, so the cache itself holds the changed line and not only
        // the object in hand.
        CacheWomUtil.saveCache(app, client, "CACHE_WOMV_DATOS_CLIENTE")
        // A bare FragmentActivity hosts the page, so no home screen runs loads of its own.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RechargeHistoryFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The layout shows every state until the load ends and hides the loading view.
        assertTrue(LoggedInLine.idleUntil { page.requireView().findViewById<android.view.View>(R.id.loading_view).visibility == android.view.View.GONE })
        // After the load, the error view shows and the empty view stays hidden, which tells a
        // failed load apart from an empty history.
        assertEquals(android.view.View.VISIBLE, page.requireView().findViewById<android.view.View>(R.id.error_view).visibility)
        assertEquals(android.view.View.GONE, page.requireView().findViewById<android.view.View>(R.id.empty_view).visibility)
    }

    @Test
    fun theConsumptionPageOpenedBeforeTheHomeHasTheBalanceLoadsItsOwn() {
        LoggedInLine.start()
        LoggedInLine.cacheClientData()
        // No home dashboard ran, so the line's traffic is not cached: the page's own load brings it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = account.AccountFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The summary renders half a second after the load (the clock moves on).
        assertTrue(LoggedInLine.idleUntil {
            // Each poll moves the main looper's clock by 100 ms, so the half-second delay passes
            // after about five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The expected date is the first monthly step from the date BackendServer.recent
            // returns that is not before today, formatted as dd/MM/yyyy. For example, starting
            // from the 14th of one month with today being the 20th of the next, that next month's
            // 14th is already past, so the 14th of the month after is expected.
            LoggedInLine.texts(page.requireView()).any { it.contains("Tu ciclo termina el " + generateSequence(BackendServer.recent("2025-07-14")) { it.plusMonths(1) }.first { !it.isBefore(java.time.LocalDate.now()) }.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))) }
        })
    }

    @Test
    fun aLineThatBoughtNoBagsSeesTheEmptyBagHistory() {
        LoggedInLine.start()
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/historialbolsas")
        assertTrue(LoggedInLine.idleUntil {
            // Safe calls all the way down: until the tabs, the page or its view exist, the
            // condition is false rather than throwing, so polling goes on.
            val tabs = home.supportFragmentManager.fragments.filterIsInstance<AccountTabsFragment>().lastOrNull()
            // Only a resumed bag history page counts, so a page that is still being set up is not
            // checked.
            val page = tabs?.childFragmentManager?.fragments?.firstOrNull { it is RalviVexFragment && it.isResumed }
            page?.view?.findViewById<android.view.View>(R.id.emptyView)?.visibility == android.view.View.VISIBLE
        })
    }
}
