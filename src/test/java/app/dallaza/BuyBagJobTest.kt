/*
 * Tests buying a data bag from the BOLSAS page (DallaZaFragment) under Robolectric and checks the
 * result in BackendServer's own data for the line. @Before signs in the prepaid LINE, caches its
 * client data and loads its balance into it. Each test then opens a featured bag by name, which
 * presses its buy button and builds the DetalleBolsaActivity it started. The tests pay from the
 * balance, on a postpaid line's bill, with too little balance, and by card, and read the bag list
 * and balance straight from BackendServer through reflection.
 */
package app.dallaza

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.account.view.BalanceService
import app.billing.ClientDataLoader
import app.help.LoggedInLine
import app.resources4.ResourceIds
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.DetalleBolsaActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.WebViewActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ralvivex.RalviVexFragment
import stubs.backend.BackendServer

/** Buying a featured bag from the balance, from the BOLSAS page, for the signed-in prepaid line. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BuyBagJobTest {

    @Before
    fun start() {
        // This runs before every test, so the postpaid test has to stop this session before
        // starting its own.
        LoggedInLine.start(LINE, "654321")
        LoggedInLine.cacheClientData()
        // the line's balance, as the home's account load (LoadAccountTask) leaves it in the client data
        BalanceService.loadBalanceDetail(RuntimeEnvironment.getApplication(), LINE, 3, false)
        // Refreshes the balance held in the cached client data.
        ClientDataLoader.refreshBalance(RuntimeEnvironment.getApplication(), false)
    }

    @After
    fun stop() = LoggedInLine.stop()

    /** The stand-in's record of the line. */
    private fun line(msisdn: String = LINE): JsonObject {
        // Reads BackendServer's private data field by reflection with a null receiver, which works
        // only for a static field; the JSON is read live, so each call sees what the app's
        // requests changed.
        val f = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
        // first throws if no line has that msisdn.
        return (f.get(null) as JsonObject).getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == msisdn }
    }

    /** Opens the BOLSAS page, presses "buy" on the featured bag named name and returns the detail screen it starts. */
    private fun openFeaturedBag(name: String): DetalleBolsaActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DallaZaFragment.newInstance()).commitNow()
        var buy: View? = null
        assertTrue(LoggedInLine.idleUntil {
            // Only pages tagged page0 to page4 are searched; the first whose texts include name
            // gives the button, and the wait repeats until such a page is laid out.
            buy = (0 until 5).mapNotNull { host.window.decorView.findViewWithTag<View>("page$it") }
                .firstOrNull { name in LoggedInLine.texts(it) }?.findViewById(ResourceIds.btn_comprar_bolsa)
            buy != null
        })
        buy!!.performClick()
        // nextStartedActivity takes the intent off the host's queue, so the detail activity is
        // built from exactly what the press started.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(DetalleBolsaActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(DetalleBolsaActivity::class.java, started).setup().get()
        // a host with an su binary on its PATH counts as rooted, and the guard withholds the detail: add it as the guard's callback does
        if (detail.supportFragmentManager.findFragmentByTag("DETALLE_BOLSA") == null) {
            DetalleBolsaActivity::class.java.getDeclaredMethod("showDetalleFragment").apply { isAccessible = true }.invoke(detail)
        }
        return detail
    }

    @Test
    fun aFeaturedBagBoughtFromTheBalanceLowersItAndJoinsTheLinesBags() {
        val detail = openFeaturedBag("Bolsa 1GB 7 dias")
        var pay: Button? = null
        assertTrue(LoggedInLine.idleUntil {
            // The pay button may be added late, so its lookup is retried inside the wait.
            pay = detail.window.decorView.findViewById(ResourceIds.contraSaldoButton); pay != null
        })
        pay!!.performClick()
        // The line held one bag before (the card test still sees one afterwards), so a purchase
        // makes two.
        assertTrue(LoggedInLine.idleUntil { line().getAsJsonArray("bags").size() == 2 })
        // The balance falls by the bag's price: 3500 - 1990 leaves 1510.
        assertEquals(3500 - 1990, line().getAsJsonObject("balance").get("amount").asInt)
        // The detail then shows the purchase result under the COMPRA_BOLSA tag.
        assertTrue(LoggedInLine.idleUntil { detail.supportFragmentManager.findFragmentByTag("COMPRA_BOLSA") != null })
    }

    @Test
    fun aFeaturedBagChargedOnAPostpaidLinesBillJoinsItsBags() {
        // Replaces the prepaid session that @Before started with the postpaid line's session.
        LoggedInLine.stop()
        LoggedInLine.start(POSTPAID, "123456")
        LoggedInLine.cacheClientData()
        // The bag count before buying, used for both the home's label and the check after the
        // purchase.
        val held = line(POSTPAID).getAsJsonArray("bags").size()
        // the home and the bag history seen before the purchase
        val home = LoggedInLine.home()
        // The home's shimmerLabel shows the number of bags as plain text.
        assertTrue(LoggedInLine.idleUntil { home.findViewById<TextView>(R.id.shimmerLabel)?.text?.toString() == "$held" })
        // Opened before buying, so its empty message reflects the history at that moment.
        val before = bagHistory()
        assertTrue(LoggedInLine.idleUntil { "Aún no compras bolsas en tu línea" in LoggedInLine.texts(before) })
        val detail = openFeaturedBag("Bolsa 1GB 7 dias")
        var pay: Button? = null
        assertTrue(LoggedInLine.idleUntil { pay = detail.window.decorView.findViewById(ResourceIds.contraBoletaButton); pay != null })
        // a postpaid line holds no balance to pay with
        assertEquals(null, detail.window.decorView.findViewById<View>(ResourceIds.contraSaldoButton))
        pay!!.performClick()
        // Paying on the bill adds one bag to the line: if it held 2, it must now hold 3.
        assertTrue(LoggedInLine.idleUntil { line(POSTPAID).getAsJsonArray("bags").size() == held + 1 })
        assertTrue(LoggedInLine.idleUntil { detail.supportFragmentManager.findFragmentByTag("COMPRA_BOLSA") != null })
        // the bag history lists it, and Ir al inicio closes the purchase for the home, which counts it
        val after = bagHistory()
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(after).any { it.startsWith("Bolsa 1GB 7 dias") } })
        // resActionButton finishes the detail and starts HomeActivity.
        detail.findViewById<View>(ResourceIds.resActionButton).performClick()
        assertTrue(detail.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // The home already open updates its label to the new count.
        assertTrue(LoggedInLine.idleUntil { home.findViewById<TextView>(R.id.shimmerLabel)?.text?.toString() == "${held + 1}" })
    }

    /** The line's bag history (HISTORIAL_BOLSAS), opened now. */
    private fun bagHistory(): View {
        // A new host is built on each call, so the history fragment loads afresh; the before and
        // after screens are separate.
        val history = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        history.supportFragmentManager.beginTransaction().add(android.R.id.content, RalviVexFragment.newInstance()).commitNow()
        return history.window.decorView
    }

    @Test
    fun aBagDearerThanTheBalanceShowsTheShortfallAndNoBalancePayment() {
        val detail = openFeaturedBag("Bolsa 5GB 30 dias")
        // Waits for the shortfall layout, whose text must not be blank.
        assertTrue(LoggedInLine.idleUntil { detail.findViewById<View>(ResourceIds.saldoInsuficienteLayout)?.visibility == View.VISIBLE })
        assertTrue(detail.findViewById<TextView>(ResourceIds.saldoInsuficienteText).text.isNotBlank())
        // No balance payment is offered for a dearer bag.
        assertEquals(null, detail.window.decorView.findViewById<View>(ResourceIds.contraSaldoButton))
        // The balance stays at 3500.
        assertEquals(3500, line().getAsJsonObject("balance").get("amount").asInt)
    }

    @Test
    fun aFeaturedBagPaidByCardOpensTheGatewayPageAndIsNotBoughtUnpaid() {
        val detail = openFeaturedBag("Bolsa 1GB 7 dias")
        var pay: Button? = null
        assertTrue(LoggedInLine.idleUntil { pay = detail.window.decorView.findViewById(ResourceIds.webPayButton); pay != null })
        pay!!.performClick()
        var page: Intent? = null
        // The card button starts WebViewActivity, and the wait retries until a start is recorded.
        assertTrue(LoggedInLine.idleUntil { page = shadowOf(detail).nextStartedActivity; page != null })
        assertEquals(WebViewActivity::class.java.name, page!!.component!!.className)
        // the gateway's form posts to the stand-in's portal, which answers unpaid: nothing is bought
        assertTrue(page!!.getStringExtra("url")!!.contains(BackendServer.url() + "services/webpay/portal"))
        LoggedInLine.settle()
        // After the page settles, the line still has its one bag and its full balance.
        assertEquals(1, line().getAsJsonArray("bags").size())
        assertEquals(3500, line().getAsJsonObject("balance").get("amount").asInt)
    }

    companion object {
        /**
         * LINE is the prepaid line that every test starts with; POSTPAID is used only by the bill
         * test.
         */
        const val LINE = "56922222222"
        const val POSTPAID = "56911111111"
    }
}
