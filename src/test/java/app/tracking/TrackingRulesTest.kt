/*
 * Opens TrackingActivity for a cached client RUT and checks two outcomes. A client without orders
 * gets the empty state, and a RUT of five characters is sent to the RutWebViewFragment lookup page
 * with its message.
 */
package app.tracking

import android.content.Intent
import android.view.View
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Order tracking: a client without orders, and a RUT too short to look them up. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TrackingRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() = LoggedInLine.start()
    @After fun stop() = LoggedInLine.stop()

    private fun track(rut: String): TrackingActivity {
        // Only rutCompleto is set; it is cached before the activity is built and set up.
        CacheWomUtil.saveCache(app, WOMVDatosClienteTO().apply { rutCompleto = rut }, "CACHE_WOMV_DATOS_CLIENTE")
        return Robolectric.buildActivity(TrackingActivity::class.java, Intent(app, TrackingActivity::class.java)).setup().get()
    }

    @Test
    fun aClientWithoutOrdersSeesTheEmptyStateNotAnError() {
        val activity = track("222222222")
        // Re-queried on each call because the fragment and its view can change while polling.
        val page = { activity.supportFragmentManager.findFragmentByTag("Tracking")?.view }
        assertTrue(LoggedInLine.idleUntil { page()?.findViewById<View>(R.id.trackingEmptyStateLayout)?.visibility == View.VISIBLE })
        // Checked after the empty state shows, telling the no-orders case apart from a failure.
        assertEquals(View.GONE, page()!!.findViewById<View>(R.id.trackingErrorLayout).visibility)
    }

    @Test
    fun aRutTooShortOpensTheLookupPagesWithTheirMessage() {
        val activity = track("12345")
        assertTrue(LoggedInLine.idleUntil { activity.supportFragmentManager.findFragmentByTag("Tracking") is RutWebViewFragment })
        // Looked up again by tag, since the fragment under Tracking has been replaced by the
        // lookup page.
        val texts = LoggedInLine.texts(activity.supportFragmentManager.findFragmentByTag("Tracking")!!.requireView())
        assertTrue(texts.toString(), texts.any { it.startsWith("No encontramos pedidos con tu RUT") })
    }
}
