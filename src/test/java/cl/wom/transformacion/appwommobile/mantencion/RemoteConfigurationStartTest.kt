/*
 * Drives the app's start-up under Robolectric against a database JSON file and checks how the
 * remote configuration changes which screen comes next. Each test prepares a document: the asset
 * copy with edits, an empty object, or a path to a file that does not exist. It points the system
 * property FirebaseDatabase.FILE_PROPERTY at that document and then walks Splash,
 * CargaInicialActivity and MainActivity, building each activity from the intent the previous one
 * started. The property is cleared after every test, and the temporary folder rule owns the files.
 * Assertions read the next started intent, the maintenance screen's texts and button, or the
 * configuration cached in preferences.
 */
package cl.wom.transformacion.appwommobile.mantencion

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import cl.wom.multiproducto.ui.activity.MainActivity
import cl.wom.transformacion.appwommobile.enrolamiento.activity.CargaInicialActivity
import cl.wom.transformacion.appwommobile.enrolamiento.activity.SplashActivity
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.firebase.database.FirebaseDatabase
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/** Start-up against the remote configuration: maintenance switched on, nodes missing, a failed read. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RemoteConfigurationStartTest {

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards. newFile fails
     * if the name already exists, so useDatabase can be called only once per test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A getter rather than a stored value, so every access reads the application Robolectric
     * created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startProviders() = launcher.AndroidHost.installProviders()

    @After
    fun clearDatabaseFile() {
        // Without this, a later test in the same JVM would still read this test's database file.
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
    }

    /**
     * Parses the shipped asset afresh on every call, so a test can edit its own copy while every
     * node it leaves alone keeps its shipped value.
     */
    private fun shippedDatabase() =
        app.assets.open("firebase/database.json").bufferedReader().use { JSONObject(it.readText()) }

    private fun useDatabase(json: JSONObject) {
        // The JSON is serialised at this point, so only edits made before the call are seen by
        // start-up.
        val file = folder.newFile("database.json").apply { writeText(json.toString()) }
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.path)
    }

    /**
     * Runs the main-looper tasks due within the next two seconds of virtual time, which lets
     * posted and delayed navigation happen; anything scheduled later than that does not run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    /**
     * Pops the oldest start recorded by the application's shadow, so each call consumes one intent
     * and returns null once none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Splash, the initial load and the login host, each started as the one before asks. */
    private fun startApp(): Intent? {
        // setup() drives the activity through to resumed. The start it asks for is only recorded,
        // so the test builds the next activity itself from that intent.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val carga = nextStarted()!!
        Robolectric.buildActivity(CargaInicialActivity::class.java, carga).setup()
        idle()
        val main = nextStarted()!!
        // Confirms that the load screen handed over to MainActivity before MainActivity is built.
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        idle()
        // Null here means MainActivity started nothing, which the tests read as the login staying
        // on its own screen.
        return nextStarted()
    }

    @Test
    fun maintenanceSwitchedOnSendsTheLoginToTheMaintenanceScreen() {
        val database = shippedDatabase()
        val mantencion = database.getJSONObject("configuracion_app").getJSONObject("mantencion_android")
        // With both flags true, the tests expect every version and segment to be under
        // maintenance.
        mantencion.put("todasLasVersiones", true).put("todosLosSegmentos", true)
        useDatabase(database)

        val next = startApp()!!
        assertEquals(PantallaMantencionActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(PantallaMantencionActivity::class.java, next).setup().get()
        val texts = mutableListOf<String>()
        // Depth-first walk that collects the text of every TextView under the decor view,
        // including subclasses such as Button.
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(screen.window.decorView)
        // The assertion message is the list of collected texts, so a failure shows what the screen
        // displayed instead of the configured titulo.
        assertTrue(texts.toString(), mantencion.getString("titulo") in texts)
    }

    @Test
    fun theEnabledMaintenanceButtonOpensItsConfiguredAddress() {
        val database = shippedDatabase()
        val mantencion = database.getJSONObject("configuracion_app").getJSONObject("mantencion_android")
        mantencion.put("todasLasVersiones", true).put("todosLosSegmentos", true)
        // The button is enabled and given an address; the click must then open that address with
        // ACTION_VIEW.
        mantencion.getJSONObject("boton").put("estado", true).put("url", "https://www.example.com/estado")
        useDatabase(database)

        val next = startApp()!!
        assertEquals(PantallaMantencionActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(PantallaMantencionActivity::class.java, next).setup().get()
        // performClick runs the handler synchronously, and idle() lets any start the handler
        // posted go through.
        screen.binding.actionButton.performClick()
        idle()

        val opened = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.example.com/estado", opened.dataString)
    }

    @Test
    fun withoutConfigurationNodesStartUpCachesNothingAndTheLoginGoesOn() {
        // An empty object has no configuracion_app node at all.
        useDatabase(JSONObject())

        assertNull(startApp())
        // Nothing is cached when the node is missing.
        assertNull(ConfiguracionAppRepository.getCachedConfig(app))
    }

    @Test
    fun aFailedDatabaseReadKeepsTheCachedConfigurationAndStartUpGoesOn() {
        // Seeds preferences, under the key start-up caches to, with the shipped node as a string
        // before any read happens.
        val cached = shippedDatabase().getJSONObject("configuracion_app").toString()
        PreferencesManager(app).setPreference("configuracion_app", cached)
        // The temporary folder never creates this file, so the database read fails.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, File(folder.root, "absent.json").path)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()

        assertEquals(CargaInicialActivity::class.java.name, nextStarted()!!.component!!.className)
        // The stored string is compared exactly: the failed read must neither clear it nor rewrite
        // it.
        assertEquals(cached, PreferencesManager(app).getStringPreference("configuracion_app"))
    }
}
