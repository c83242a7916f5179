/*
 * Tests that drive the login activity from phone entry to its SSO error dialogs, with a local
 * back-end server answering the calls. start() installs providers, starts the server, points
 * BackendUrl's property at its address, fetches the app configuration and drains the main looper.
 * stop() undoes the property and stops the server. phoneEntered() types a number and submits it.
 * The tests then search the whole fragment tree, nested managers included, for the expected dialog
 * and check that no other activity was started.
 */
package cl.wom.multiproducto.ui.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.help.LoggedInLine
import app.network2.BackendUrl
import app.network2.RetrofitProvider
import app.resources4.ResourceIds
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.multiproducto.ui.dialog.DialogErrorSsoFragment
import cl.wom.multiproducto.ui.fragment.otp.dialog.DialogOtpSsoErrorFragment
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import org.junit.After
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
import stubs.backend.BackendServer

/** The login host's SSO error dialogs, as the sign-in stand-in's answers lead to them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginErrorDialogsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        BackendServer.start(0)
        // Read after the server has started, so the property holds the address that server is
        // actually using.
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
        ConfiguracionAppRepository.fetchConfigFromFirebase(app, 0)
        // Runs the main-looper tasks queued so far, including any the configuration fetch posted,
        // before a test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        // Cleared so that later tests in the same process do not send calls to a server that is
        // already stopped.
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }


    /** The fragments shown under fm, nested ones included. */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Returns right after the submit click without waiting for the answer; each caller polls for
     * the result it expects.
     */
    private fun phoneEntered(number: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(ResourceIds.detailPhoneText).performClick()
        // The input field only appears once the click's result has been handled, so it is polled
        // for rather than looked up at once.
        assertTrue(LoggedInLine.idleUntil { activity.findViewById<View>(ResourceIds.detailCardInputField) != null })
        activity.findViewById<EditText>(ResourceIds.detailCardInputField).setText(number)
        activity.findViewById<View>(ResourceIds.detailCardActionButton).performClick()
        return activity
    }

    @Test
    fun aNumberTheSignInDoesNotKnowGetsTheSsoErrorDialog() {
        val activity = phoneEntered("900000000")
        assertTrue(LoggedInLine.idleUntil { all(activity.supportFragmentManager).any { it is DialogErrorSsoFragment && it.isAdded } })
        // Null means the dialog appeared while the login activity stayed in front.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aLineRestrictedAfterWrongCodesGetsTheRestrictedOtpDialogEvenWithItsRightCode() {
        val activity = phoneEntered("933333333")
        assertTrue(LoggedInLine.idleUntil { activity.findViewById<View>(ResourceIds.formField6) != null })
        // Three wrong codes in a row (typed on another try) restrict the line at the sign-in.
        val api = RetrofitProvider.createService("URL_BASE_LOGIN_SSO")
        // Sends three synchronous OTP calls straight through the Retrofit service. The phone is
        // the typed number with 56 in front, so the sign-in counts three wrong codes before the
        // screen submits its own.
        repeat(3) { api.loginOtp(OtpLoginRequest("OtpLoginRequestByPhoneNumber", "56933333333", "000000"), "key").execute() }
        val digits = listOf(ResourceIds.formField1, ResourceIds.formField2, ResourceIds.formField3,
            ResourceIds.formField4, ResourceIds.formField5, ResourceIds.formField6)
        "112233".forEachIndexed { i, c -> activity.findViewById<EditText>(digits[i]).setText(c.toString()) }
        activity.findViewById<View>(ResourceIds.formSubmit).performClick()
        var restricted: Fragment? = null
        // The dialog is kept for the contrast check, and it counts only once it is added.
        assertTrue(LoggedInLine.idleUntil { restricted = all(activity.supportFragmentManager).firstOrNull { it is DialogOtpSsoErrorFragment && it.isAdded }; restricted != null })
        assertNull(shadowOf(app).nextStartedActivity)
        // its Aceptar reads: the button's text against the colour the dialog's theme fills it with
        val accept = restricted!!.requireView().findViewById<TextView>(ResourceIds.listItemActionButton)
        // 4.5:1 is the WCAG AA minimum for normal text. The background is the tint for the
        // button's current state, falling back to 0 if that state has no entry.
        assertTrue(ColorUtils.calculateContrast(accept.currentTextColor, accept.backgroundTintList!!.getColorForState(accept.drawableState, 0)) >= 4.5)
    }
}
