package app.brands

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import app.help.LoggedInLine
import cl.wom.storesection.fenvoza.features.subscription.presentation.ui.activity.FenvoZaSubscriptionActivity
import cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment.dialog.FenvoZaLoadingDialogFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.WomUtil
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A carrier-billed service the line holds, opened as the store's services list opens it: its status, its
 * cancellation and reactivation, and its history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CarrierBillingStatusJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = LoggedInLine.start()

    @After
    fun stop() {
        LoggedInLine.stop()
    }

    /** The stand-in's subscription of line 56911111111 to an offer. */
    private fun held(offerCode: String): JsonObject? {
        val f = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
        val line = (f.get(null) as JsonObject).getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == "56911111111" }
        return line.getAsJsonArray("carrierBilling").map { it.asJsonObject }.firstOrNull { it.get("offerCode").asString == offerCode }
    }

    /**
     * The subscription flow of a service as the store's services list (AdapterServices) starts it for the service
     * tapped there: its offer code and title.
     */
    private fun open(offerCode: String, title: String): FenvoZaSubscriptionActivity = Robolectric.buildActivity(
        FenvoZaSubscriptionActivity::class.java,
        Intent(app, FenvoZaSubscriptionActivity::class.java).putExtra("EXTRA_OFFER_CODE", offerCode).putExtra("EXTRA_SERVICE_TITLE", title)
    ).setup().get()

    /** Waits as LoggedInLine.idleUntil does, letting the main looper's clock run on (the loading dialog moves on after 800 ms). */
    private fun until(cond: () -> Boolean): Boolean = LoggedInLine.idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        cond()
    }

    private fun destination(flow: FenvoZaSubscriptionActivity): Int? =
        (flow.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController.currentDestination?.id

    private fun texts(flow: FenvoZaSubscriptionActivity) = LoggedInLine.texts(flow.window.decorView)

    private fun click(flow: FenvoZaSubscriptionActivity, id: Int) {
        assertTrue(until { flow.findViewById<View>(id) != null })
        flow.findViewById<View>(id).performClick()
    }

    /** The status screen of the held Amazon Prime, once it shows the service. */
    private fun amazonStatus(): FenvoZaSubscriptionActivity {
        val flow = open("AMAZON_PRIME", "Amazon Prime Video")
        assertTrue(until { destination(flow) == R.id.activeSubscriptionDestination && texts(flow).contains("Amazon Prime Video") })
        return flow
    }

    /** Confirms the cancellation on the farewell screen the status screen's button opens. */
    private fun cancel(flow: FenvoZaSubscriptionActivity) {
        click(flow, R.id.primaryButton)
        assertTrue(until { destination(flow) == R.id.unsubscribeActionFragment })
        click(flow, R.id.secondaryButton)
    }

    @Test
    fun heldServiceShowsActiveWithItsPriceAndStartDate() {
        val flow = subscriptionFromStore("Amazon Prime Video")
        assertTrue(until { destination(flow) == R.id.activeSubscriptionDestination && texts(flow).contains("Amazon Prime Video") })
        assertTrue(texts(flow).containsAll(listOf(WomUtil.formatCurrency(4990), BackendServer.recent("2025-03-05").format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))))
        // each value has its label
        assertTrue(texts(flow).containsAll(listOf("Precio", "Fecha de inicio")))
        // the line has no carrier-billing e-mail yet (its contact e-mail is another thing)
        assertTrue(texts(flow).contains("Aún no tienes un correo registrado para tu suscripción."))
    }

    @Test
    fun cancellingLeavesItRunningToItsPeriodEndAndShowsTheUnsubscribedScreen() {
        val flow = amazonStatus()
        cancel(flow)
        // the loading dialog shows what it waits on, across the screen, until the order is through
        val host = flow.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertTrue(until {
            val loading = host.childFragmentManager.fragments.filterIsInstance<FenvoZaLoadingDialogFragment>().firstOrNull()?.dialog?.window?.decorView
            loading != null && loading.width == flow.window.decorView.width && LoggedInLine.texts(loading).contains(app.getString(R.string.unsubscribe_service_title))
        })
        assertTrue(until { destination(flow) == R.id.managedSubscriptionDestination })
        // the cancellation is confirmed once, on the screen it lands on
        val cancelled = app.getString(R.string.unsubscribed_snackbar_message)
        assertTrue(until { texts(flow).contains(cancelled) })
        val end = LocalDate.parse(held("AMAZON_PRIME")!!.get("expDate").asString.substring(0, 10))
        assertTrue(end.isAfter(LocalDate.now()))
        val shown = app.getString(R.string.unsubscribed_description, end.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        assertTrue(until { texts(flow).contains(shown) })
        // its start date and price each say what they are
        assertTrue(texts(flow).containsAll(listOf("Fecha de inicio", "Precio")))
        // the cancellation joins the service's history (its cancellations tab)
        click(flow, R.id.btnPlanDetails)
        assertTrue(until { destination(flow) == R.id.SubscriptionHistoryFragment && texts(flow).contains(WomUtil.formatCurrency(4990)) })
        click(flow, R.id.tab_option_2)
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertTrue(until { texts(flow).containsAll(listOf(app.getString(R.string.nonActivationSuccess), today)) })
        // back on the cancelled service's screen, the confirmation does not show again
        flow.onBackPressedDispatcher.onBackPressed()
        assertTrue(until { destination(flow) == R.id.managedSubscriptionDestination && texts(flow).contains(shown) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(texts(flow).contains(cancelled))
    }

    @Test
    fun aTurnOfTheScreenWhileTheCancellationsOrderIsCheckedAndTheCheckFailsDoesNotCrash() {
        val flow = Robolectric.buildActivity(
            FenvoZaSubscriptionActivity::class.java,
            Intent(app, FenvoZaSubscriptionActivity::class.java).putExtra("EXTRA_OFFER_CODE", "AMAZON_PRIME").putExtra("EXTRA_SERVICE_TITLE", "Amazon Prime Video")
        ).setup()
        assertTrue(until { destination(flow.get()) == R.id.activeSubscriptionDestination && texts(flow.get()).contains("Amazon Prime Video") })
        cancel(flow.get())
        // the stand-in takes the cancellation; its answer is left waiting on the main looper
        for (i in 0 until 600) if (synchronized(BackendServer::class.java) { held("AMAZON_PRIME")!!.has("expDate") }) break else { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        Thread.sleep(500)
        var crash: Throwable? = null
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            synchronized(BackendServer::class.java) {
                // the loading dialog asks the state of an order the service has lost (404); the screen turns before the answer
                (BackendServer::class.java.getDeclaredField("cbOrders").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
                shadowOf(Looper.getMainLooper()).idle()
                flow.recreate()
            }
            LoggedInLine.settle()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(null, crash)
    }

    @Test
    fun aCancelledServiceIsReactivatedFromItsScreen() {
        // the line cancelled it earlier: it runs to the end of its period
        held("AMAZON_PRIME")!!.addProperty("expDate", LocalDate.now().plusDays(10).atStartOfDay().toString() + ":00")
        val flow = open("AMAZON_PRIME", "Amazon Prime Video")
        assertTrue(until { destination(flow) == R.id.managedSubscriptionDestination })
        click(flow, R.id.btnReactivate)
        assertTrue(until { destination(flow) == R.id.reactivateSubscriptionAction })
        click(flow, R.id.dialogActions2SecondaryButton)
        assertTrue(until { destination(flow) == R.id.activeSubscriptionDestination })
        assertTrue(until { texts(flow).contains(app.getString(R.string.reactivated_snackbar_message)) })
        assertFalse(held("AMAZON_PRIME")!!.has("expDate"))
    }

    @Test
    fun historyListsTheServicesCharges() {
        val flow = amazonStatus()
        click(flow, R.id.rightFrame)
        val price = WomUtil.formatCurrency(4990)
        assertTrue(until { texts(flow).count { it == price } == 2 })
        // back leaves the history for the service's status; back there closes the screen
        flow.onBackPressedDispatcher.onBackPressed()
        assertTrue(until { destination(flow) == R.id.activeSubscriptionDestination })
        assertFalse(flow.isFinishing)
        flow.onBackPressedDispatcher.onBackPressed()
        assertTrue(flow.isFinishing)
    }

    @Test
    fun aServiceWithNoCancellationShowsTheEmptyCancellationsTab() {
        val flow = amazonStatus()
        click(flow, R.id.rightFrame)
        assertTrue(until { texts(flow).contains(WomUtil.formatCurrency(4990)) })
        click(flow, R.id.tab_option_2)
        assertTrue(until { texts(flow).contains(app.getString(R.string.subscription_history_2_headline)) })
        assertEquals(View.GONE, flow.findViewById<View>(R.id.itemList).visibility)
        // The active tab's name reads on its white.
        val tab = flow.findViewById<TextView>(R.id.tab_option_2)
        assertTrue(ColorUtils.calculateContrast(tab.currentTextColor, (tab.background as GradientDrawable).color!!.defaultColor) >= 4.5)
    }

    @Test
    fun cancellingAServiceTheLineNoLongerHoldsEndsOnTheErrorScreen() {
        val flow = amazonStatus()
        // the service left the line meanwhile (cancelled from another channel)
        val f = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
        val line = (f.get(null) as JsonObject).getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == "56911111111" }
        line.getAsJsonArray("carrierBilling").remove(held("AMAZON_PRIME"))
        cancel(flow)
        assertTrue(until { destination(flow) == R.id.genericErrorFragment })
        assertEquals(null, held("AMAZON_PRIME"))
    }
}
