/*
 * Runs the Ingreso fácil enrolment with Robolectric against a BackendServer started before each
 * test. PaginaPrincipalActivity, on a first launch, starts IngresoFacilActivity; after the number
 * is sent, the fragment tagged "codigo" asks for the four-digit code that BackendServer.smsCode
 * reports for the line. A right code leads through the "perfil" fragment to HomeActivity, while
 * wrong codes show an error and, on the third, the MAXIMO_INTENTOS dialog. Two tests set
 * preferences so the start shows the BAM home fragment instead. Screens are found by fragment tag,
 * and every wait goes through LoggedInLine.idleUntil.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.activity

import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.dialogs.MaxAttemptsDialog
import app.help.LoggedInLine
import app.lorvirel.HomeFragment
import app.lorvirel.IngresarCodigoFragment
import app.lorvirel.PhoneNumberFragment
import app.network2.BackendUrl
import app.resources4.ResourceIds
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.enrolamiento.fragment.IngresarPerfilFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import cl.wom.transformacion.helpers.FirebaseUtil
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
import stubs.backend.BackendServer

/** The legacy enrolment ("Ingreso fácil") and the broadband home that leads to it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EnrolmentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        // Server and URL are set before any activity is built, so the screens below are built
        // after the URL is in place.
        BackendServer.start(0)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
        ConfiguracionAppRepository.fetchConfigFromFirebase(app, 0)
        // The cache TTL is loaded along with the configuration, and the idle that follows runs
        // what both posted.
        FirebaseUtil.loadCacheTtl(app, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // A device without telephony passes RootDetector's check whatever su the host's PATH holds.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
    }

    @After
    fun stop() = LoggedInLine.stop()

    /** The enrolment as the broadband start opens it on a first launch, with the number sent. */
    private fun enrol(number: String): IngresoFacilActivity {
        // PRIMER_INICIO is left unset here, giving the first-launch route that starts
        // IngresoFacilActivity right away.
        Robolectric.buildActivity(PaginaPrincipalActivity::class.java).setup()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(IngresoFacilActivity::class.java.name, next.component!!.className)
        // The captured intent is passed on, so the enrolment receives the extras the start gave
        // it.
        val activity = Robolectric.buildActivity(IngresoFacilActivity::class.java, next).setup().get()
        sendNumber(activity, number)
        return activity
    }

    private fun sendNumber(activity: IngresoFacilActivity, number: String) {
        activity.findViewById<EditText>(ResourceIds.phoneInput).setText(number)
        activity.findViewById<View>(ResourceIds.continueButton).performClick()
    }

    /**
     * as? gives null until the fragment under "codigo" is an IngresarCodigoFragment; the same tag
     * later holds a PhoneNumberFragment in the blocked-line test.
     */
    private fun codeScreen(activity: IngresoFacilActivity) =
        activity.supportFragmentManager.findFragmentByTag("codigo") as? IngresarCodigoFragment

    private fun submitCode(screen: View, code: String) {
        // Four digit fields: a code may have at most four characters, with the i-th going into
        // fields[i].
        val fields = listOf(R.id.code_digit_1, R.id.code_digit_2, R.id.code_digit_3, R.id.code_digit_4)
        // A tap on a field clears the last error, as the user does before typing again.
        screen.findViewById<View>(R.id.code_digit_1).performClick()
        code.forEachIndexed { i, c -> screen.findViewById<EditText>(fields[i]).setText(c.toString()) }
        screen.findViewById<View>(R.id.submit_button).performClick()
    }

    @Test
    fun aNumberSentFromTheEnrolmentGetsItsSmsCodeScreen() {
        val activity = enrol("911111111")
        // The code fragment's view exists only once the number has gone through, so its presence
        // marks the SMS step.
        assertTrue(LoggedInLine.idleUntil { codeScreen(activity)?.view != null })
        val texts = LoggedInLine.texts(codeScreen(activity)!!.requireView())
        // The input 911111111 is shown with the 56 prefix and grouped as +56 9 1111 1111.
        assertTrue(texts.toString(), texts.contains("Enviamos un código por SMS al +56 9 1111 1111"))
    }

    /** The profile screen the SMS code sent to the number opens. */
    private fun toProfile(): View {
        val activity = enrol("911111111")
        assertTrue(LoggedInLine.idleUntil { codeScreen(activity)?.view != null })
        // smsCode gives the code the server issued for 56911111111; !! fails the test if none was
        // issued for that line.
        submitCode(codeScreen(activity)!!.requireView(), BackendServer.smsCode("56911111111")!!)
        val fm = activity.supportFragmentManager
        assertTrue(LoggedInLine.idleUntil { fm.findFragmentByTag("perfil")?.view != null })
        return (fm.findFragmentByTag("perfil") as IngresarPerfilFragment).requireView()
    }

    @Test
    fun theSmsCodeSentToTheNumberLeadsThroughTheProfileToTheHub() {
        val profile = toProfile()
        profile.findViewById<EditText>(ResourceIds.nameInput).setText("Ana")
        profile.findViewById<EditText>(ResourceIds.lastNameInput).setText("Rojas")
        profile.findViewById<View>(ResourceIds.continueButton).performClick()
        // Runs what the continue tap posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("Ana", PreferencesManager(app).getStringPreference("NOMBRE_WOMER"))
    }

    @Test
    fun aBlankNameKeepsTheProfileOpen() {
        val profile = toProfile()
        // A name made only of spaces counts as blank.
        profile.findViewById<EditText>(ResourceIds.nameInput).setText("  ")
        profile.findViewById<EditText>(ResourceIds.lastNameInput).setText("Rojas")
        // Clears the intents queued by the enrolment, so the null check below sees only what the
        // continue tap starts.
        shadowOf(app).clearNextStartedActivities()
        profile.findViewById<View>(ResourceIds.continueButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // The field is emptied, so the spaces are not kept.
        assertEquals("", profile.findViewById<EditText>(ResourceIds.nameInput).text.toString())
    }

    @Test
    fun wrongCodesUpToTheLimitBlockTheLineFromAnotherCode() {
        val activity = enrol("911111111")
        assertTrue(LoggedInLine.idleUntil { codeScreen(activity)?.view != null })
        val screen = codeScreen(activity)!!.requireView()
        val error = screen.findViewById<TextView>(R.id.error_text)
        // A code that is always wrong: one more than the real code, wrapped to four digits. For
        // 0042, toInt gives 42, then 43, padded to 0043; for 9999, (9999 + 1) % 10000 is 0, padded
        // to 0000.
        val wrong = ((BackendServer.smsCode("56911111111")!!.toInt() + 1) % 10_000).toString().padStart(4, '0')
        // Because submitCode clears the previous error first, each wait for visibility sees the
        // result of the new attempt, not the last one.
        repeat(2) {
            submitCode(screen, wrong)
            assertTrue(LoggedInLine.idleUntil { error.visibility == View.VISIBLE })
            assertEquals(app.getString(R.string.codigo_incorrecto), error.text.toString())
        }
        // The third wrong code brings the maximum-attempts dialog instead of the error text.
        submitCode(screen, wrong)
        val fm = activity.supportFragmentManager
        assertTrue(LoggedInLine.idleUntil { fm.findFragmentByTag("MAXIMO_INTENTOS") is MaxAttemptsDialog })

        // Closing it goes back to the number, which stays blocked: no code is asked for.
        fm.findFragmentByTag("MAXIMO_INTENTOS")!!.requireView().findViewById<View>(R.id.buttonEntendido).performClick()
        // Both must hold: the "codigo" tag now holds the number screen, and the dialog has closed.
        assertTrue(LoggedInLine.idleUntil { fm.findFragmentByTag("codigo") is PhoneNumberFragment && fm.findFragmentByTag("MAXIMO_INTENTOS") == null })
        sendNumber(activity, "911111111")
        // Sending the same number again brings the dialog back, and the number screen stays under
        // "codigo", so no code step opens.
        assertTrue(LoggedInLine.idleUntil { fm.findFragmentByTag("MAXIMO_INTENTOS") is MaxAttemptsDialog })
        assertTrue(fm.findFragmentByTag("codigo") is PhoneNumberFragment)
    }

    @Test
    fun theBroadbandHomeOpensTheEnrolment() {
        val prefs = PreferencesManager(app)
        // PRIMER_INICIO false and HOME_ACTIVO BAM select the broadband start instead of the
        // first-launch enrolment.
        prefs.setPreference("PRIMER_INICIO", false)
        prefs.setPreference("HOME_ACTIVO", "BAM")
        val start = Robolectric.buildActivity(PaginaPrincipalActivity::class.java).setup().get()
        val home = start.supportFragmentManager.findFragmentByTag("BAM") as HomeFragment
        assertTrue(LoggedInLine.texts(home.requireView()).any { it.startsWith("Para ingresar") })
        home.requireView().findViewById<View>(ResourceIds.ingresoButton).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(IngresoFacilActivity::class.java.name, next.component!!.className)
        // The started intent carries HOME_BAM as true; getBooleanExtra falls back to false when
        // the extra is missing.
        assertTrue(next.getBooleanExtra("HOME_BAM", false))
    }

    @Test
    fun theBroadbandHomeShowsOneHomeAfterComingBack() {
        val prefs = PreferencesManager(app)
        prefs.setPreference("PRIMER_INICIO", false)
        prefs.setPreference("HOME_ACTIVO", "BAM")
        // Opened, then left for another screen and come back to: each resume checks the device again.
        val start = Robolectric.buildActivity(PaginaPrincipalActivity::class.java).setup().pause().resume()
        val fm = start.get().supportFragmentManager
        // Every fragment placed in bamContainer is counted, so a second home added on resume would
        // make this 2.
        val homes = fm.fragments.filter { it.id == R.id.bamContainer }
        assertEquals(1, homes.size)
        assertEquals(homes[0], fm.findFragmentByTag("BAM"))
        // The container's first child is that single fragment's view, so no other home view sits
        // in front of it.
        assertEquals(homes[0].requireView(), start.get().findViewById<ViewGroup>(R.id.bamContainer).getChildAt(0))
    }
}
