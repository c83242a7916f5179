/*
 * Follows the insurance offer from the /seguros deep link into the theft cover's screen. The test
 * checks both cover prices on the offer and the extras of the intent its tap starts. It then
 * builds SegurosDrActivity from that intent and, once the looper and background calls have
 * settled, checks the handset model, IMEI and monthly price shown for the line.
 */
package app.lifecycle

import android.os.Looper
import android.view.View
import app.help.LoggedInLine
import app.resources4.ResourceIds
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
    }

    @After fun stop() = LoggedInLine.stop()

    @Test
    fun theInsuranceOfferOpensTheTheftCoverWithTheLinesHandset() {
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/seguros")
        LoggedInLine.settle()
        // the offer with the cover prices of the remote configuration
        assertTrue(LoggedInLine.texts(home.window.decorView).containsAll(listOf("$5.990", "$3.990")))
        home.findViewById<View>(ResourceIds.resIdG9).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("theft", started.getStringExtra("InsuranceCategory"))
        assertTrue(started.getStringExtra("transactionId")!!.startsWith("TXS-"))
        // The cover screen is built from the very intent that was checked, so the extras asserted
        // above are what the screen reads.
        val cover = Robolectric.buildActivity(SegurosDrActivity::class.java, started).setup().get()
        // Moves the looper clock one second ahead for delayed posts, then settle waits for the
        // cover screen's backend calls to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LoggedInLine.settle()
        // the handset the stand-in holds for the line, and the theft cover's monthly price
        assertTrue(LoggedInLine.texts(cover.window.decorView).containsAll(listOf("Seguro de daño y robo", "Samsung", "Galaxy A54", "356789012345678", "$5.990")))
    }
}
