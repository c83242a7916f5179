/*
 * Opens TrackingActivity for a RUT written to the client cache and checks the orders page in three
 * cases. The cases are orders listed as in progress and finished, a failing service with its
 * retry, and a RUT whose check digit fails. Each test reaches the page through a lambda that looks
 * up the fragment tagged Tracking again on every call, since that tag can end up on a different
 * fragment. It then polls with LoggedInLine.idleUntil until the awaited state shows.
 */
package app.tracking

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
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
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** Order tracking (/tracking) of a client with orders in the stand-in: the list, the service error and the RUT's check digit. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TrackingOrdersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() = LoggedInLine.start()
    @After fun stop() = LoggedInLine.stop()

    private fun track(rut: String): TrackingActivity {
        // The client, with only rutCompleto set, is cached before the activity is built and set
        // up.
        CacheWomUtil.saveCache(app, WOMVDatosClienteTO().apply { rutCompleto = rut }, "CACHE_WOMV_DATOS_CLIENTE")
        return Robolectric.buildActivity(TrackingActivity::class.java, Intent(app, TrackingActivity::class.java)).setup().get()
    }


    /**
     * Yields 0 while the page, its list or the list's adapter is still missing, so polling
     * conditions can compare counts before the view exists.
     */
    private fun count(page: View?, id: Int) = page?.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    @Test
    fun theClientsOrdersAreListedAsInProgressAndFinished() {
        val activity = track("11111111-1")
        val page = { activity.supportFragmentManager.findFragmentByTag("Tracking")?.view }
        assertTrue(LoggedInLine.idleUntil { count(page(), R.id.trackingActiveOrdersRecycler) == 1 })
        assertTrue(count(page(), R.id.trackingFinishedOrdersRecycler) == 1)
        val texts = LoggedInLine.texts(page()!!)
        assertTrue(texts.toString(), texts.containsAll(listOf("N° de pedido 90001", "En camino", "N° de pedido 88002", "Entregado")))
        // the contact text once, under the orders in progress; the store only on the empty state
        assertEquals(texts.toString(), 1, texts.count { it.startsWith("¿Tuviste un problema con tu pedido?") })
        assertFalse(texts.toString(), texts.contains(app.getString(R.string.tracking_store)))
    }

    @Test
    fun aServiceFailureShowsTheErrorAndRetryListsTheOrders() {
        // the service down answering 503 (not a refused connection: its message names the port, and the screen reads any error naming "404" as "no orders")
        val down = LoggedInLine.serviceDown()
        val activity = track("11111111-1")
        val page = { activity.supportFragmentManager.findFragmentByTag("Tracking")?.view }
        // The error layout turning visible is the signal that the failed call has been handled.
        assertTrue(LoggedInLine.idleUntil { page()?.findViewById<View>(R.id.trackingErrorLayout)?.visibility == View.VISIBLE })
        // the message heads its buttons
        assertEquals(listOf(R.string.service_error_message, R.string.service_error_retry, R.string.service_error_close).map { app.getString(it) }, LoggedInLine.texts(page()!!.findViewById(R.id.trackingErrorLayout)))
        // The failing service is closed and the back end started before the retry, so the retry's
        // request is answered.
        down.close()
        BackendServer.start(0)
        page()!!.findViewById<View>(R.id.trackingRetryButton).performClick()
        assertTrue(LoggedInLine.idleUntil { count(page(), R.id.trackingActiveOrdersRecycler) == 1 })
    }

    @Test
    fun aRutWithAWrongCheckDigitOpensTheLookupPages() {
        // Same digits as the RUT above with another check digit; the Tracking tag then holds a
        // RutWebViewFragment instead of the order page.
        val activity = track("11111111-2")
        assertTrue(LoggedInLine.idleUntil { activity.supportFragmentManager.findFragmentByTag("Tracking") is RutWebViewFragment })
    }
}
