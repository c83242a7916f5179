/*
 * Drives MainActivity through Robolectric from the product selector to the phone input and then to
 * the six-field OTP screen. It runs against a BackendServer started once for the whole class,
 * whose URL goes into the BackendUrl system property. Before each test, the launcher's providers
 * are installed and the remote configuration fetch is run on the main looper. toOtpScreen and
 * submitOtp do the taps and typing, and LoggedInLine.idleUntil waits for each next screen's views.
 * The tests then read the started intent, the latest toast, view state and the shared preferences
 * the login leaves.
 */
package cl.wom.multiproducto.ui.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.help.LoggedInLine
import app.network2.BackendUrl
import app.resources4.ResourceIds
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** Log in through the login host's screens: product selector, phone, OTP, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginFlowTest {

    /**
     * Read through get() on every access, so it always returns RuntimeEnvironment's current
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The six OTP digit fields in order: submitOtp puts the i-th character of a code into
     * digits[i], so a code may have at most six characters, and a seventh would throw
     * IndexOutOfBoundsException.
     */
    private val digits = listOf(ResourceIds.formField1, ResourceIds.formField2, ResourceIds.formField3,
        ResourceIds.formField4, ResourceIds.formField5, ResourceIds.formField6)

    companion object {
        // One stand-in for the class: the app keeps its Retrofit services (and their base URL).
        @BeforeClass @JvmStatic
        fun startBackend() {
            // url() is read only after start, so the property below holds the address of the
            // running server.
            BackendServer.start(0)
            System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            // The property is cleared before the server stops, so later classes don't read a URL
            // pointing at a closed server.
            System.clearProperty(BackendUrl.PROPERTY)
            BackendServer.stop()
        }
    }

    @Before
    fun start() {
        // Runs ahead of every test and before any activity is built, so the activities below find
        // the providers installed.
        launcher.AndroidHost.installProviders()
        // Start-up caches the remote configuration before the login host opens.
        ConfiguracionAppRepository.fetchConfigFromFirebase(app, 0)
        // Runs what the configuration fetch posted to the main looper, so the configuration is in
        // place before MainActivity is built.
        shadowOf(Looper.getMainLooper()).idle()
    }


    /** Product selector → phone screen → the OTP screen of 56911111111. */
    private fun toOtpScreen(): MainActivity {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views can be clicked right away.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(ResourceIds.detailPhoneText).performClick()
        // The phone screen appears asynchronously, so the test waits for its input field; the
        // assertion fails if idleUntil reports false.
        assertTrue(LoggedInLine.idleUntil { activity.findViewById<View>(ResourceIds.detailCardInputField) != null })
        // Nine digits with no country code; the test below expects 56911111111 stored, so the
        // login adds the 56 prefix.
        activity.findViewById<EditText>(ResourceIds.detailCardInputField).setText("911111111")
        activity.findViewById<View>(ResourceIds.detailCardActionButton).performClick()
        // formField6 is the last digit field, so its presence means the whole OTP form is on
        // screen.
        assertTrue(LoggedInLine.idleUntil { activity.findViewById<View>(ResourceIds.formField6) != null })
        return activity
    }

    private fun submitOtp(activity: MainActivity, otp: String) {
        // One character per field: "123456" puts 1 in formField1 up to 6 in formField6.
        otp.forEachIndexed { i, c -> activity.findViewById<EditText>(digits[i]).setText(c.toString()) }
        activity.findViewById<View>(ResourceIds.formSubmit).performClick()
    }

    @Test
    fun phoneAndOtpLogInAndOpenTheHome() {
        val activity = toOtpScreen()
        // 123456 is the code that logs this line in; the wrong-code test uses 000000.
        submitOtp(activity, "123456")
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so it is kept in next
        // the moment the condition turns true and checked from there.
        assertTrue(LoggedInLine.idleUntil { next = shadowOf(app).nextStartedActivity; next != null })
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // The login host closes: back from the hub doesn't return to the used OTP screen.
        assertTrue(activity.isFinishing)
        // Mode 0 is MODE_PRIVATE; the full number, with its 56 prefix, is kept under NRO_TELEFONO.
        val prefs = app.getSharedPreferences("wom_preferences", 0)
        assertEquals("56911111111", prefs.getString("NRO_TELEFONO", null))
        assertNotNull(app.getSharedPreferences("tokens", 0).getString("lmRefreshToken", null))
    }

    @Test
    fun aWrongOtpStaysOnTheOtpScreenShowingTheError() {
        val activity = toOtpScreen()
        submitOtp(activity, "000000")
        // The error card becoming visible marks the rejected code, and the form layout still being
        // visible shows the OTP screen is still in place.
        assertTrue(LoggedInLine.idleUntil { activity.findViewById<View>(ResourceIds.formCard2).visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, activity.findViewById<View>(ResourceIds.formLayout).visibility)
        // No activity was started, so the wrong code did not lead on to the home.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun emptyFieldsAreRefused() {
        val activity = toOtpScreen()
        // A submit tap with all six fields still empty gives this toast.
        activity.findViewById<View>(ResourceIds.formSubmit).performClick()
        assertEquals("Ingrese Otp por favor", ShadowToast.getTextOfLatestToast())

        // A fresh MainActivity for the phone check, since the first one already sits on the OTP
        // screen.
        val phone = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        phone.findViewById<View>(ResourceIds.detailPhoneText).performClick()
        assertTrue(LoggedInLine.idleUntil { phone.findViewById<View>(ResourceIds.detailCardInputField) != null })
        // Emptying the input must both disable the continue button and set an error on its
        // TextInputLayout.
        phone.findViewById<EditText>(ResourceIds.detailCardInputField).setText("")
        assertFalse(phone.findViewById<View>(ResourceIds.detailCardActionButton).isEnabled)
        assertNotNull(phone.findViewById<TextInputLayout>(ResourceIds.detailCardInputLayout).error)
    }

    @Test
    fun orderTrackingOpensBeforeLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Order tracking is reachable before login and opens its page in a WebView of the login
        // host.
        activity.findViewById<View>(ResourceIds.detailStatusText).performClick()
        assertTrue(LoggedInLine.idleUntil { activity.findViewById<View>(ResourceIds.webView) != null })
        // lastLoadedUrl is the URL the WebView was last asked to load; it is also the assertion
        // message, so a failure prints it.
        val page = shadowOf(activity.findViewById<android.webkit.WebView>(ResourceIds.webView)).lastLoadedUrl
        assertTrue(page, page.contains("/seguimiento-de-pedido/"))
    }
}
