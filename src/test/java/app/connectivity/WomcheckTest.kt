package app.connectivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import app.help.LoggedInLine
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.helpsection.ui.activity.WomcheckActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.RoutePaths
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
import java.time.Duration

/** The network check (/womcheck): the five checks of WomcheckActivity, ending with the line's SIM refresh state from the stand-in, and the help its results lead to. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WomcheckTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun logIn() {
        LoggedInLine.start()
        PreferencesManager(app).setPreference("PRIMER_INICIO", false)
        // The host's PATH holds an su binary, which RootDetector takes for a rooted phone; a device
        // without telephony passes its guard, as a tablet does.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
    }

    @After fun stop() = LoggedInLine.stop()

    @Test
    fun theNetworkCheckRunsItsStepsAndHandsBackTheResults() {
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/womcheck")
        LoggedInLine.settle()
        val page = home.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments
            .first { it is NetworkStatusFragment } as NetworkStatusFragment
        page.binding.actionButton.performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(WomcheckActivity::class.java.name, started.intent.component!!.className)

        val check = Robolectric.buildActivity(WomcheckActivity::class.java, started.intent).setup().get()
        for (i in 0 until 20) {
            if (check.isFinishing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            LoggedInLine.settle()
        }
        assertTrue(check.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
        val result = shadowOf(check).resultIntent
        assertTrue(result.getBooleanExtra("MODO_AVION", false))
        // the line's SIM has not been refreshed today, so the last step asks for a refresh
        assertFalse(result.getBooleanExtra("REFRESCO_DE_RED", true))
        assertFalse(PreferencesManager(app).getBooleanPreference("SOLICITO_OTA", true))
        // the results come back to the hub's page, which shows their help where the hub shows sections
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result)
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) is ConnectivityHelpFragment })
    }

    @Test
    fun theNetworkCheckOpenedFromTheSignalPageClosesOnOneBack() {
        // as the Señal page's phone check starts it: its first page, which back leaves
        val intent = Intent(app, HelpSectionActivity::class.java)
            .putExtras(Bundle().apply { putString(RoutePaths.redireccionesSeccionAyuda, RoutePaths.womCheck) })
        val section = Robolectric.buildActivity(HelpSectionActivity::class.java, intent).setup().get()
        assertTrue(section.supportFragmentManager.fragments.any { it is NetworkStatusFragment })
        section.onBackPressed()
        assertTrue(section.isFinishing)
    }
}
