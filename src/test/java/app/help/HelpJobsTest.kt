/*
 * Builds three help-section activities on a signed-in line, using the intents their entry points
 * use, and runs the main looper until each shows its first content: the SIM refresh page with the
 * line's number, the tracking fragment, and the recharge claim form's first step.
 */
package app.help

import android.content.Intent
import android.os.Bundle
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.RoutePaths
import cl.wom.transformacion.model.WOMVDatosClienteTO
import app.tracking.TrackingFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Help jobs started as the router starts them, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HelpJobsTest {
    /**
     * A getter, so each test reads the application Robolectric created for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() = LoggedInLine.start()
    @After fun stop() = LoggedInLine.stop()

    @Test
    fun otaRefreshDeepLinkOpensTheSimRefreshForTheSignedInLine() {
        // as DeepLinkRouter's /otarefresh branch starts it
        val intent = Intent(app, HelpSectionActivity::class.java)
            .putExtras(Bundle().apply { putString(RoutePaths.redireccionesSeccionAyuda, RoutePaths.reinicioSenal) })
        // The bundle maps the help-section route key to the signal-restart value, and that value
        // picks the page shown.
        val activity = Robolectric.buildActivity(HelpSectionActivity::class.java, intent).setup().get()
        // Passes once any visible text contains the signed-in number.
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(activity.window.decorView).any { it.contains("56911111111") } })
    }

    @Test
    fun trackingWithAValidClientRutOpensTheOrderList() {
        val client = WOMVDatosClienteTO()
        client.rutCompleto = "111111111"
        // The client cached under CACHE_WOMV_DATOS_CLIENTE carries the full RUT before the
        // activity is built.
        CacheWomUtil.saveCache(app, client, "CACHE_WOMV_DATOS_CLIENTE")
        val valid = Robolectric.buildActivity(TrackingActivity::class.java, Intent(app, TrackingActivity::class.java)).setup().get()
        // The wait itself is not asserted; the assertion after it checks both that the fragment
        // arrived and its type.
        LoggedInLine.idleUntil { valid.supportFragmentManager.findFragmentByTag("Tracking") != null }
        assertTrue(valid.supportFragmentManager.findFragmentByTag("Tracking") is TrackingFragment)
    }

    @Test
    fun rechargeClaimDeepLinkOpensTheFormsFirstStep() {
        val activity = Robolectric.buildActivity(RechargeClaimFormActivity::class.java, Intent(app, RechargeClaimFormActivity::class.java)).setup().get()
        assertTrue(LoggedInLine.idleUntil { activity.supportFragmentManager.findFragmentByTag("STEP_ONE") != null })
    }
}
