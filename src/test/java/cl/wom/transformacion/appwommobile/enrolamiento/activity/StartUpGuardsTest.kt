/*
 * Checks three things that can stop or change the start: a maintenance flag in the remote
 * configuration, the rating prompt after a bag purchase, and an su file on the PATH.
 * configurationWith copies the bundled database.json, with one node under configuracion_app
 * changed, into a temporary file and points FirebaseDatabase.FILE_PROPERTY at it. environment()
 * reaches the map behind System.getenv so a test can replace PATH. The @After step clears the
 * property, puts the saved PATH back and stops LoggedInLine, so each test begins from the bundled
 * configuration and the host's PATH.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.activity

import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.consumo.ConsumoFragment
import app.help.LoggedInLine
import cl.wom.multiproducto.ui.activity.MainActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.mantencion.PantallaMantencionActivity
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.TimeUnit

/** What the configuration and the device can put in the way of the start: maintenance, the rating prompt, a rooted phone. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartUpGuardsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is built, before the test body changes PATH, so restore can put
     * it back.
     */
    private val savedPath: String? = System.getenv("PATH")

    @Before
    fun startProviders() = launcher.AndroidHost.installProviders()

    @After
    fun restore() {
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
        // PATH is written back only when the host had one to save.
        if (savedPath != null) environment()["PATH"] = savedPath
        LoggedInLine.stop()
    }

    /** The remote configuration with one node of configuracion_app changed. */
    private fun configurationWith(node: String, change: (JsonObject) -> Unit) {
        // Read from the module's source tree, so the relative path depends on the working
        // directory the tests run from.
        val root = JsonParser.parseString(File("src/main/assets/firebase/database.json").readText()).asJsonObject
        // change edits the node in place inside root, so the whole tree written out below carries
        // the edit.
        change(root.getAsJsonObject("configuracion_app").getAsJsonObject(node))
        // deleteOnExit removes the file when the JVM ends, not at the end of the test.
        val file = File.createTempFile("database", ".json").apply { deleteOnExit(); writeText(root.toString()) }
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.path)
    }

    /** The process environment as System.getenv reads it (RootDetector looks for su on its PATH). */
    @Suppress("UNCHECKED_CAST")
    private fun environment(): MutableMap<String, String> {
        val env = System.getenv()
        // System.getenv returns a read-only wrapper whose field m is the map it wraps; making it
        // accessible lets the test write through it, so later System.getenv reads in this process
        // see the change.
        return env.javaClass.getDeclaredField("m").apply { isAccessible = true }.get(env) as MutableMap<String, String>
    }

    @Test
    fun maintenanceForAllVersionsAndSegmentsStopsTheLoginHost() {
        configurationWith("mantencion_android") {
            // Both flags are set to true, so maintenance applies whatever the app version and
            // segment.
            it.addProperty("todasLasVersiones", true)
            it.addProperty("todosLosSegmentos", true)
        }
        Robolectric.buildActivity(CargaInicialActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        val login = shadowOf(app).nextStartedActivity
        // The initial load still starts the login host; it is MainActivity that then hands over to
        // the maintenance screen.
        assertEquals(MainActivity::class.java.name, login.component!!.className)

        Robolectric.buildActivity(MainActivity::class.java, login).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PantallaMantencionActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(PantallaMantencionActivity::class.java, next).setup().get()
        assertTrue(LoggedInLine.texts(screen.window.decorView).contains("Estamos en mantención"))
    }

    @Test
    fun aBagBoughtBringsTheRatingPromptToThePrepaidHome() {
        // configuraciones_generales has no inAppReview: the app's own prompt stands in for Play's.
        LoggedInLine.start("56922222222", "654321")
        // Set after the line has logged in and before the home is built, so the home sees the flag
        // when it opens.
        PreferencesManager(app).setPreference("BOLSA_COMPRADA", true)
        val home = LoggedInLine.home()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.main_container) is ConsumoFragment)
        // Three seconds of virtual time for the prompt, which is not shown at once.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt is AlertDialog && prompt.isShowing)
        assertTrue(LoggedInLine.texts(prompt.window!!.decorView).contains(app.getString(R.string.title_evaluacion)))
        // Read with true as the default, so false shows the flag was written back as false rather
        // than only removed.
        assertEquals(false, PreferencesManager(app).getBooleanPreference("BOLSA_COMPRADA", true))
    }

    @Test
    fun aRootedPhoneGetsTheUnsafeScreenInsteadOfTheStart() {
        // createTempFile reserves a unique name; deleting the file and creating a directory under
        // that name gives an empty folder.
        val bin = File.createTempFile("bin", "").apply { delete(); mkdir(); deleteOnExit() }
        File(bin, "su").apply { createNewFile(); deleteOnExit() }
        // PATH is replaced by that single folder, whose only entry is the su file.
        environment()["PATH"] = bin.path
        val prefs = PreferencesManager(app)
        prefs.setPreference("PRIMER_INICIO", false)
        // The same BAM start as the broadband home tests, so the su file is the only difference.
        prefs.setPreference("HOME_ACTIVO", "BAM")

        val start = Robolectric.buildActivity(PaginaPrincipalActivity::class.java).setup().get()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(UnSafeModeActivity::class.java.name, next.component!!.className)
        // No BAM fragment was added, so the home never opened behind the unsafe screen.
        assertEquals(null, start.supportFragmentManager.findFragmentByTag("BAM"))
        val unsafe = Robolectric.buildActivity(UnSafeModeActivity::class.java, next).setup().get()
        unsafe.findViewById<View>(R.id.unsafe_mode_close).performClick()
        assertTrue(unsafe.isFinishing)

        // A tablet (no telephony) with the same su is let through: the activity's own context reports no phone.
        val tablet = Robolectric.buildActivity(PaginaPrincipalActivity::class.java).create()
        // The phone type is set on the activity's own TelephonyManager after create and before
        // start and resume, the steps where the device is checked.
        shadowOf(tablet.get().getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
        tablet.start().resume()
        assertNotNull(tablet.get().supportFragmentManager.findFragmentByTag("BAM"))
    }
}
