/*
 * Builds CargaInicialActivity with Robolectric, lets the main looper run two seconds of posted
 * work, and then reads which activity it started. Preferences set before the build choose the
 * route. PRIMER_INICIO false leads to HomeActivity, and with HOME_ACTIVO set to BAM as well, it
 * leads to PaginaPrincipalActivity. With no active network, the no-connection dialog is shown and
 * nothing starts.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import cl.wom.multiproducto.ui.dialog.DialogSinInternetFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The routes of CargaInicialActivity other than the first launch. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InitialLoadRoutesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startProviders() = launcher.AndroidHost.installProviders()

    private fun load(): CargaInicialActivity {
        val activity = Robolectric.buildActivity(CargaInicialActivity::class.java).setup().get()
        // Two seconds of virtual time, so work the activity posts with a delay of up to two
        // seconds runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        return activity
    }

    @Test
    fun aLineLoggedInGoesToTheHub() {
        // The hub marks the line logged in on arrival.
        PreferencesManager(app).setPreference("PRIMER_INICIO", false)
        load()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aBroadbandHomeGoesToPaginaPrincipal() {
        PreferencesManager(app).setPreference("PRIMER_INICIO", false)
        PreferencesManager(app).setPreference("HOME_ACTIVO", "BAM")
        load()
        assertEquals(PaginaPrincipalActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun offlineShowsTheNoConnectionDialogAndGoesNowhere() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null active network info is what makes the activity treat the device as offline here.
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = load()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ERROR_SIN_INTERNET") is DialogSinInternetFragment)
        // Null means no activity was queued by the load.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
