/*
 * Follows the start chain with Robolectric. SplashActivity starts CargaInicialActivity, and that
 * intent is used to build the initial load, which starts MainActivity on a first launch after two
 * seconds of main-looper time. A deep-link extra on the splash intent becomes the data URI of the
 * intent for the initial load.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.activity

import android.content.Intent
import android.os.Looper
import cl.wom.multiproducto.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartChainTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startProviders() = launcher.AndroidHost.installProviders()

    /**
     * Each call takes the next queued intent off the application's list, so two calls return two
     * different intents.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun firstLaunchGoesFromSplashThroughInitialLoadToTheLoginHost() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val carga = nextStarted()!!
        assertEquals(CargaInicialActivity::class.java.name, carga.component!!.className)

        Robolectric.buildActivity(CargaInicialActivity::class.java, carga).setup()
        // Two seconds of virtual time let the delayed work posted by the initial load run before
        // the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aDeepLinkExtraBecomesTheDataOfTheInitialLoad() {
        val intent = Intent(app, SplashActivity::class.java).putExtra("deep-link", "https://app.example/boleta")
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val carga = nextStarted()!!
        assertEquals("https://app.example/boleta", carga.dataString)
    }
}
