/*
 * Opens HelpSectionActivity on a given section and checks the SIM refresh screen and the signal
 * hub that links to it, partly through views read by reflection. line reads BackendServer's
 * private static data and returns the JsonObject for 56911111111 itself, so a property added to it
 * changes what the server holds. The first test requests a refresh and expects today's date
 * recorded on the line. The second shows the hub offering the restart, then records a refresh for
 * today and expects a fresh hub to withdraw the offer.
 */
package app.selfcare

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ProfileCardBinding
import app.binding.SignalStatusScrollBinding
import benefits.observers.SignalStatusFragment
import app.help.LoggedInLine
import app.selfcare.ota.OtaFragment
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.RoutePaths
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
import res.StringRes
import stubs.backend.BackendServer
import java.time.LocalDate

/** The SIM refresh (/otarefresh) and the signal hub that offers it, against the stand-in's record of the line's last refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OtaRefreshTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() = LoggedInLine.start()
    @After fun stop() = LoggedInLine.stop()

    private fun help(section: String): HelpSectionActivity {
        val intent = Intent(app, HelpSectionActivity::class.java)
            .putExtras(Bundle().apply { putString(RoutePaths.redireccionesSeccionAyuda, section) })
        return Robolectric.buildActivity(HelpSectionActivity::class.java, intent).setup().get()
    }

    private fun line(): JsonObject {
        // get(null) reads the field as a static one, and the JsonObject found there is returned
        // without copying it.
        val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(null) as JsonObject
        return data.getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == "56911111111" }
    }

    @Test
    fun theRefreshRequestedIsRecordedForTheLineAndTheScreenSaysSo() {
        // as DeepLinkRouter's /otarefresh branch starts it
        val activity = help(RoutePaths.reinicioSenal)
        val ota = activity.supportFragmentManager.fragments.first { it is OtaFragment }
        // binding is private, so it is read by reflection from the fragment instance.
        val binding = OtaFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(ota) as ProfileCardBinding
        LoggedInLine.settle()
        binding.button.performClick()
        // Success shows the successTitle text in priceText, and titleText is hidden.
        assertTrue(LoggedInLine.idleUntil { binding.priceText.text.toString() == app.getString(StringRes.successTitle) })
        assertEquals(View.GONE, binding.titleText.visibility)
        assertTrue(PreferencesManager(app).getBooleanPreference("SOLICITO_OTA", false))
        // LocalDate.toString gives the ISO year-month-day form, which the server's record is
        // compared in.
        assertEquals(LocalDate.now().toString(), line().get("lastOtaRefresh").asString)
    }

    @Test
    fun theSignalHubOffersTheRestartAfterAPhoneCheckAndNotTwiceADay() {
        // a phone check just made, as the network check stores it
        PreferencesManager(app).setPreference("LAST_CHECK_TIME", System.currentTimeMillis())
        val hub = help(RoutePaths.problemasRed)
        val signal = hub.supportFragmentManager.fragments.first { it is SignalStatusFragment }
        val binding = SignalStatusFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(signal) as SignalStatusScrollBinding
        // Neither notice may show before the restart button is offered.
        assertTrue(LoggedInLine.idleUntil { binding.signalRestartUnavailable.visibility == View.GONE && binding.signalRestartDisabled.visibility == View.GONE })
        assertEquals(View.VISIBLE, binding.btnSignalRestart.visibility)
        binding.btnSignalRestart.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RoutePaths.reinicioSenal, started.extras!!.getString(RoutePaths.redireccionesSeccionAyuda))
        // Today's refresh is written straight into the server's data, as if it had been recorded
        // there.
        line().addProperty("lastOtaRefresh", LocalDate.now().toString())
        // A new activity is built so the hub loads the changed record instead of reusing the first
        // one's view.
        val again = help(RoutePaths.problemasRed)
        val binding2 = SignalStatusFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
            .get(again.supportFragmentManager.fragments.first { it is SignalStatusFragment }) as SignalStatusScrollBinding
        assertTrue(LoggedInLine.idleUntil { binding2.signalRestartUnavailable.visibility == View.VISIBLE && binding2.btnSignalRestart.visibility == View.GONE })
    }
}
