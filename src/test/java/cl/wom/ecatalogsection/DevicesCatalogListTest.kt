/*
 * Tests that open the device catalogue through a deep link on the logged-in home and read the
 * texts it shows. start() starts the logged-in line, caches client data and sets animation
 * durations to zero before each test, and stop() ends the line after it. catalogue() opens the
 * link, polls until the catalogue fragment's list has items, lets the delay pass and returns the
 * visible texts. The brands test edits the stored app configuration first, so its change must be
 * saved before catalogue() opens the screen.
 */
package cl.wom.ecatalogsection

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import cl.wom.ecatalogsection.ui.fragment.DevicesCatalogFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The device catalogue from its deep link, on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DevicesCatalogListTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        LoggedInLine.start()
        LoggedInLine.cacheClientData()
        // with animations removed the shimmer has already ended when the list arrives
        LoggedInLine.durationScale(0f)
    }

    @After fun stop() = LoggedInLine.stop()

    /** Opens the deep link, waits for the catalogue's calls, then lets the 6 s delay pass. */
    private fun catalogue(link: String = "/catalogoequipos"): List<String> {
        val home = LoggedInLine.home().also { it.openDeepLink("https://app.example$link") }
        // Assigned inside the polling lambda because the fragment may not exist yet on the early
        // polls; the assignment from the passing poll is the one read at the end.
        var catalogue: Fragment? = null
        assertTrue(LoggedInLine.idleUntil {
            // A missing fragment, view, list or adapter counts as zero items, so the poll keeps
            // waiting instead of failing.
            catalogue = home.supportFragmentManager.findFragmentById(R.id.main_container)
                ?.childFragmentManager?.fragments?.firstOrNull { it is DevicesCatalogFragment }
            (catalogue?.view?.findViewById<RecyclerView>(R.id.rvDevicesPlp)?.adapter?.itemCount ?: 0) > 0
        })
        // Seven seconds covers the 6 s delay with one second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        // Safe to unwrap because the assertion above passes only once a fragment with a non-empty
        // list has been found.
        return LoggedInLine.texts(catalogue!!.requireView())
    }

    @Test
    fun theCatalogueListsTheStandInsDevices() {
        val texts = catalogue()
        assertTrue(texts.toString(), texts.any { it.contains("Galaxy A55 256GB") } && texts.any { it.contains("Moto G84 256GB") })
    }

    /** Device renewal: a postpaid line is taken to the same catalogue. */
    @Test
    fun renewalOpensTheDeviceCatalogueOfAPostpaidLine() {
        val texts = catalogue("/renovarequipo")
        assertTrue(texts.toString(), texts.any { it.contains("Galaxy A55 256GB") })
    }

    @Test
    fun theFirstListHoldsOnlyTheConfiguredBrands() {
        val prefs = PreferencesManager(app)
        val config = JsonParser.parseString(prefs.getStringPreference("configuracion_app")).asJsonObject
        // Requires brands_filter.brands in the stored configuration; without it the test stops
        // here, before any screen opens.
        val brands = config.getAsJsonObject("brands_filter").getAsJsonArray("brands")
        // Keeps only the entries whose name matches, so the catalogue should list that brand's
        // devices and none of the others.
        brands.removeAll { it.asJsonObject.get("name").asString != "Samsung" }
        prefs.setPreference("configuracion_app", config.toString())
        val texts = catalogue()
        assertTrue(texts.toString(), texts.any { it.contains("Galaxy A55 256GB") })
        assertFalse(texts.toString(), texts.any { it.contains("Moto G84") })
    }
}
