package app.lifecycle

import android.os.Looper
import android.telephony.TelephonyManager
import app.billing.ServiciosHomeUtil
import app.help.LoggedInLine
import app.resources4.ResourceIds
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.activity.SegurosDrActivity
import cl.wom.transformacion.helpers.PreferencesManager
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

/** Device insurance from /seguros: the offer for the line's handset, then the chosen cover's plans. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InsuranceJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun logIn() {
        LoggedInLine.start()
        PreferencesManager(app).setPreference("PRIMER_INICIO", false)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
    }

    @After fun stop() = LoggedInLine.stop()

    @Test
    fun theInsuranceOfferOpensTheTheftCoverWithTheLinesHandset() {
        val home = LoggedInLine.home()
        // the line's client information as the legacy service caches it (the bags page loads it)
        ServiciosHomeUtil.fetchClienteInformacion(app, 3, "56911111111")
        home.openDeepLink("https://app.example/seguros")
        LoggedInLine.settle()
        val texts = LoggedInLine.texts(home.window.decorView)
        println("TEXTS " + texts)
        home.findViewById<android.view.View>(ResourceIds.resIdG9).performClick()
        val started = shadowOf(app).nextStartedActivity
        println("NEXT " + started?.extras)
        val cover = Robolectric.buildActivity(SegurosDrActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LoggedInLine.settle()
        println("TEXTS2 " + LoggedInLine.texts(cover.window.decorView))
    }
}
