/*
 * Tests the store's additional services tab and the AmazonPrimeActivity screen, both reached
 * through deep links from the home screen. @Before starts a default line and caches its client
 * data; the test for a line without services stops that session and starts another. The
 * cancellation tests first open the services tab, so that the store's offer load writes
 * STATUS_AMAZON into preferences, which AmazonPrimeActivity then reads. One of them removes the
 * product from BackendServer's data after that load, so the stored state and the backend disagree
 * when the cancellation is sent.
 */
package app.brands

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.subscription.AmazonStoreSheet
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.AmazonPrimeActivity
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** The store's additional services (/serviciosadicionales) and a digital service billed to the line (Amazon Prime, /amazon): taken and cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DigitalServicesJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        LoggedInLine.start()
        LoggedInLine.cacheClientData()
    }

    @After
    fun stop() {
        LoggedInLine.stop()
    }

    /** The digital services (carrier billing) the stand-in holds for a line. */
    private fun services(msisdn: String): List<String> {
        // The same reflective read of BackendServer's static data as in the other tests. first
        // throws for an unknown msisdn, and a line without a carrierBilling array gives an empty
        // list.
        val f = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
        val line = (f.get(null) as JsonObject).getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == msisdn }
        return line.getAsJsonArray("carrierBilling")?.map { it.asJsonObject.get("productKey").asString }.orEmpty()
    }

    /** The Amazon Prime screen the hub's /amazon deep link starts, once its eligibility check has answered. */
    private fun amazon(): AmazonPrimeActivity {
        val home = LoggedInLine.home().also { it.openDeepLink("https://app.example/amazon") }
        val screen = LoggedInLine.startedBy(home, AmazonPrimeActivity::class.java)
        // The screen is returned once cargandoMulti is no longer VISIBLE, whether it became GONE
        // or INVISIBLE.
        assertTrue(LoggedInLine.idleUntil { screen.findViewById<View>(R.id.cargandoMulti).visibility != View.VISIBLE })
        return screen
    }

    @Test
    fun serviciosAdicionalesLinkOpensTheStoreOnItsServicesTab() {
        val home = LoggedInLine.home()
        LoggedInLine.settle()
        home.openDeepLink("https://app.example/serviciosadicionales")
        // The store counts as open when main_container holds a StoreFragment. Which tab is open is
        // told by panelBlock shown and sectionBlock hidden.
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) is StoreFragment })
        // a postpaid consumer line (tipoCliente A) gets the store's tabs, and the subscriptions
        // section (tab 3) is the one shown, not the configuration's default tab
        assertTrue(LoggedInLine.idleUntil { (home.findViewById<ViewGroup>(R.id.llCategoryTabs)?.childCount ?: 0) > 0 })
        assertTrue(LoggedInLine.idleUntil { home.findViewById<View>(R.id.panelBlock)?.visibility == View.VISIBLE })
        // sectionBlock is read with no wait, once panelBlock is visible. If the view were missing,
        // findViewById would give null and the test would end with a NullPointerException.
        assertEquals(View.GONE, home.findViewById<View>(R.id.sectionBlock).visibility)
    }

    @Test
    fun theDrawersAdditionalServicesItemOpensTheStoreOnItsServicesTab() {
        val home = LoggedInLine.home()
        LoggedInLine.settle()
        home.findViewById<View>(R.id.menu_button).performClick()
        val drawer = home.findViewById<RecyclerView>(R.id.drawer_recycler)
        // The drawer binds only rows near the visible range, so each position is scrolled to and
        // the main looper idled before its view holder is asked for. firstNotNullOf stops at the
        // first row whose texts include the item's label, and throws if no row has it.
        val row = (0 until drawer.adapter!!.itemCount).firstNotNullOf { i ->
            drawer.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            drawer.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { LoggedInLine.texts(it).contains("Servicios adicionales") }
        }
        row.performClick()
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) is StoreFragment })
        assertTrue(LoggedInLine.idleUntil { home.findViewById<View>(R.id.panelBlock)?.visibility == View.VISIBLE })
        assertEquals(View.GONE, home.findViewById<View>(R.id.sectionBlock).visibility)
        // the carrier-billing offers and the premium SMS card, as the stand-in answers them for the line
        assertTrue(LoggedInLine.idleUntil {
            // containsAll only needs every title present on the store screen, in any order and
            // among any other texts.
            LoggedInLine.texts(home.findViewById(R.id.main_container)).containsAll(listOf("Netflix Basico", "Amazon Prime Video", "Spotify Premium", "Fox+", "Mis suscripciones"))
        })
    }

    @Test
    fun amazonPrimeTakenIsHeldByTheLineAndItsPageOpens() {
        // a line that holds no digital service
        LoggedInLine.stop()
        LoggedInLine.start("56933333333", "112233")
        LoggedInLine.cacheClientData()
        val screen = amazon()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layoutAmazonNoContratado).visibility)
        screen.findViewById<View>(R.id.btnContratarAmazon).performClick()
        var page: Intent? = null
        // nextStartedActivity is polled, because the page may not have been started yet when the
        // click returns.
        assertTrue(LoggedInLine.idleUntil { page = shadowOf(screen).nextStartedActivity; page != null })
        // The expected data is BackendServer.url() followed by the provider path and the offer
        // key.
        assertEquals(BackendServer.url() + "services/carrier-billing/provider?offer=AMAZON", page!!.dataString)
        // The list must equal exactly one key, so the line held nothing else before this.
        assertEquals(listOf("AMAZON"), services("56933333333"))
    }

    @Test
    fun aLineHoldingAmazonPrimeSeesItActive() {
        val screen = amazon()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layoutAmazonActivo).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.layoutAmazonNoContratado).visibility)
    }

    @Test
    fun amazonPrimeHeldIsCancelledFromItsScreen() {
        // Opening the services tab first leaves STATUS_AMAZON stored as contracted, which the
        // cancel button of AmazonPrimeActivity relies on.
        servicesTabHoldingAmazon()
        val screen = amazon()
        screen.findViewById<View>(R.id.btnEstadoAmazon).performClick()
        // The options sheet is found by its tag, and its positive button sends the cancellation.
        assertTrue(LoggedInLine.idleUntil { screen.supportFragmentManager.findFragmentByTag("OPCIONES DIALOG") is AmazonStoreSheet })
        (screen.supportFragmentManager.findFragmentByTag("OPCIONES DIALOG") as AmazonStoreSheet).binding.positiveButton.performClick()
        // The key leaving the line's backend data and the screen finishing are waited for one
        // after the other.
        assertTrue(LoggedInLine.idleUntil { "AMAZON" !in services("56911111111") })
        assertTrue(LoggedInLine.idleUntil { screen.isFinishing })
    }

    @Test
    fun cancellingAServiceTheLineDoesNotHoldIsRefusedAndTheScreenStays() {
        servicesTabHoldingAmazon()
        // cancelled since elsewhere: the stand-in no longer holds it, the stored state stays until the store loads the offers again
        val f = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
        (f.get(null) as JsonObject).getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == "56911111111" }
            .getAsJsonArray("carrierBilling").removeAll { it.asJsonObject.get("productKey").asString == "AMAZON" }
        val screen = amazon()
        screen.findViewById<View>(R.id.btnEstadoAmazon).performClick()
        assertTrue(LoggedInLine.idleUntil { screen.supportFragmentManager.findFragmentByTag("OPCIONES DIALOG") is AmazonStoreSheet })
        (screen.supportFragmentManager.findFragmentByTag("OPCIONES DIALOG") as AmazonStoreSheet).binding.positiveButton.performClick()
        // The refusal is the latest toast carrying unsubscribe_error. isFinishing is read once
        // that toast is seen and must still be false.
        assertTrue(LoggedInLine.idleUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.unsubscribe_error) })
        assertEquals(false, screen.isFinishing)
    }

    /** The hub opened on the store's services tab (/serviciosadicionales), once the store's offers load has stored the line's Amazon Prime as contracted. */
    private fun servicesTabHoldingAmazon() {
        LoggedInLine.home().openDeepLink("https://app.example/serviciosadicionales")
        // A new PreferencesManager reads the preference on every poll, so the value is seen
        // whenever the store's load writes it.
        assertTrue(LoggedInLine.idleUntil { PreferencesManager(app).getStringPreference("STATUS_AMAZON") == "1" })
    }
}
