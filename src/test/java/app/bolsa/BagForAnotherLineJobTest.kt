/*
 * Drives a bag purchase for a second line of the account while signed in as the paying line. From
 * the bill-charge bag screen, the bag joins the other line, its price comes off the payer's
 * credit, and it shows in the payer's purchase history. From the other-lines row, the bag page
 * names the other line and offers card payment only; paying starts the web payment page and buys
 * nothing yet. Outcomes are checked on the backend's data for each line, read through line().
 */
package app.bolsa

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import app.lines.fragment.OtherLinesFragment
import app.resources4.ResourceIds
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.micuenta.historialcompras.activity.ShoppingHistoryActivity
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity.CompraBolsaMultilinea
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.recargacontrafactura.rcbolsa.activity.RCBolsaActivity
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
import java.time.Duration
import stubs.backend.BackendServer

/** A bag for another line of the account, chosen from a category and charged against the paying line's credit on its bill. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BagForAnotherLineJobTest {

    @Before
    fun start() {
        // The paying line signs in and its client data is cached before each test, ahead of any
        // screen being opened.
        LoggedInLine.start(PAYER, "123456")
        LoggedInLine.cacheClientData()
    }

    @After
    fun stop() = LoggedInLine.stop()

    /**
     * Returns the backend's record whose msisdn matches. Each call reads the data afresh, so polls
     * see purchases as they land, and first throws if no line has that number.
     */
    private fun line(msisdn: String): JsonObject {
        // The field is private and static: making it accessible allows the read, and get(null)
        // works because no instance is needed.
        val f = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
        return (f.get(null) as JsonObject).getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == msisdn }
    }

    @Test
    fun aBagFromACategoryChargedOnTheBillJoinsTheOtherLineAndTheReceiptShows() {
        // The extras carry the number the bag is for and that line's segment.
        val intent = Intent(RuntimeEnvironment.getApplication(), RCBolsaActivity::class.java)
            .putExtra("RECHARGE_NUMBER_KEY", OTHER).putExtra("NUMBER_SEGMENT", "POSTPAID")
        val rc = Robolectric.buildActivity(RCBolsaActivity::class.java, intent).setup().get()
        var categories: RecyclerView? = null
        // The assignment inside the poll keeps the latest list for the click below, and the wait
        // ends once the list has at least one row.
        assertTrue(LoggedInLine.idleUntil { categories = rc.findViewById(ResourceIds.tabbedResultList); (categories?.childCount ?: 0) > 0 })
        LoggedInLine.settle()
        categories!!.getChildAt(0).performClick()
        var bags: GridView? = null
        assertTrue(LoggedInLine.idleUntil { bags = rc.findViewById(ResourceIds.RES_HG); (bags?.adapter?.count ?: 0) > 0 })
        // The item view is built by the adapter and clicked directly, so the tap goes through a
        // listener set on that view, not through the grid's item-click listener.
        bags!!.adapter.getView(0, null, bags).performClick()
        var confirm: View? = null
        assertTrue(LoggedInLine.idleUntil { confirm = rc.findViewById(ResourceIds.confirmButton); confirm != null })
        confirm!!.performClick()
        // the payment sheet sends the request a second after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The other line's bags grow to one, which shows the bag went to that line and not to the
        // payer.
        assertTrue(LoggedInLine.idleUntil { line(OTHER).getAsJsonArray("bags").size() == 1 })
        // The expected credit is 20000 less the 1990 price, that is 18010. The history below shows
        // the same price as $1.990.
        assertEquals(20000 - 1990, line(PAYER).getAsJsonObject("credit").get("amount").asInt)
        // The receipt is the fragment tagged stepTree, and the test waits until its view exists.
        assertTrue(LoggedInLine.idleUntil { rc.supportFragmentManager.findFragmentByTag("stepTree")?.view != null })
        // the payer's purchase history lists the bag, its price and the other line; the search by that line's digits keeps it
        val history = Robolectric.buildActivity(ShoppingHistoryActivity::class.java).setup().get()
        // The bag's name, its price with a dot grouping thousands, and the other line's number
        // written in groups with its country prefix.
        val bought = listOf("Bolsa 1GB 7 dias", "$1.990", "+56 9 3333 3333")
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(history.window.decorView).containsAll(bought) })
        // Typing four of the other line's digits must keep the same entry on screen, so the search
        // matches on the line number.
        history.findViewById<EditText>(ResourceIds.searchInputEdit).setText("9333")
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(history.window.decorView).containsAll(bought) })
    }

    @Test
    fun theBagsPageOpenedFromTheOtherLinesRowNamesThatLine() {
        // no telephony: the root guard lets a tablet through (the host's PATH holds an su binary)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
        val home = LoggedInLine.home()
        // commit() runs asynchronously, unlike commitNow, so the rows are waited for below.
        home.supportFragmentManager.beginTransaction().replace(R.id.main_container, OtherLinesFragment.newInstance()).commit()
        // OtherLinesFragment.current is read on each poll. It stays null until the page exists,
        // which counts as no rows.
        assertTrue(LoggedInLine.idleUntil { (OtherLinesFragment.current?.linesContainer?.childCount ?: 0) > 0 })
        OtherLinesFragment.current!!.linesContainer.getChildAt(0).findViewById<View>(R.id.buyBagFromButton).performClick()
        // startedBy yields the activity of the given class that the click started from the home.
        val page = LoggedInLine.startedBy(home, CompraBolsaMultilinea::class.java)
        assertTrue(LoggedInLine.idleUntil { "Vas a comprar esta bolsa para la línea +56 9 3333 3333" in LoggedInLine.texts(page.window.decorView) })
    }

    @Test
    fun aBagForTheOtherLinesRowIsPaidByCardAtTheGatewayAndIsNotBoughtUnpaid() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
        val home = LoggedInLine.home()
        home.supportFragmentManager.beginTransaction().replace(R.id.main_container, OtherLinesFragment.newInstance()).commit()
        assertTrue(LoggedInLine.idleUntil { (OtherLinesFragment.current?.linesContainer?.childCount ?: 0) > 0 })
        OtherLinesFragment.current!!.linesContainer.getChildAt(0).findViewById<View>(R.id.buyBagFromButton).performClick()
        val page = LoggedInLine.startedBy(home, CompraBolsaMultilinea::class.java)
        // the header is drawn once the page has loaded the other line
        var buy: View? = null
        assertTrue(LoggedInLine.idleUntil {
            // The buy button is looked up inside the view tagged page0, fresh on each poll.
            buy = page.window.decorView.findViewWithTag<View>("page0")?.findViewById(ResourceIds.btn_comprar_bolsa)
            buy != null && "Vas a comprar esta bolsa para la línea +56 9 3333 3333" in LoggedInLine.texts(page.window.decorView)
        })
        buy!!.performClick()
        val detail = LoggedInLine.startedBy(page, DetalleBolsaActivity::class.java)
        // the other line is postpaid and not administered: no balance, no bill, a card alone
        var pay: View? = null
        assertTrue(LoggedInLine.idleUntil { pay = detail.window.decorView.findViewById(ResourceIds.webPayButton); pay != null })
        // The balance button is absent altogether, not just hidden, so findViewById returns null.
        assertEquals(null, detail.window.decorView.findViewById<View>(ResourceIds.contraSaldoButton))
        pay!!.performClick()
        // Paying by card only starts the web payment page, so the next started activity is polled
        // until that start appears.
        assertTrue(LoggedInLine.idleUntil { shadowOf(detail).nextStartedActivity?.component?.className == WebViewActivity::class.java.name })
        LoggedInLine.settle()
        // Nothing was bought without payment: once the work settles, the other line still has no
        // bags.
        assertEquals(0, line(OTHER).getAsJsonArray("bags").size())
    }

    companion object {
        /**
         * Both numbers must be lines in the backend's data, or line() throws. PAYER also signs in
         * before each test.
         */
        const val PAYER = "56911111111"
        const val OTHER = "56933333333"
    }
}
