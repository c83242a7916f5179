package app.support

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.help.LoggedInLine
import app.resources4.ResourceIds
import cl.wom.helpsection.ui.activity.PreguntasFrecuentesDetalleActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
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

/** The help tab with the FAQ of the remote configuration, and the FAQ page whose questions come from the Realm cache. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HelpTabTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun logIn() {
        LoggedInLine.start()
        PreferencesManager(app).setPreference("PRIMER_INICIO", false)
        // The host's PATH holds an su binary, which RootDetector takes for a rooted phone; a device
        // without telephony passes its guard, as a tablet does.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
    }

    @After fun stop() = LoggedInLine.stop()

    /** Runs the main looper past the help screens' shimmer delay (1833 ms) and any posted work. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        LoggedInLine.settle()
    }

    private fun faqPage(home: HomeActivity): HelpSectionFragment? =
        home.supportFragmentManager.findFragmentById(R.id.main_container)?.childFragmentManager?.fragments
            ?.firstOrNull { it is HelpSectionFragment } as HelpSectionFragment?

    private fun questions(root: View): List<String> =
        LoggedInLine.texts(root.findViewById<LinearLayout>(ResourceIds.questionsList))

    @Test
    fun theHelpTabShowsTheHelpCentreAndTheFaqOfTheLinesSegment() {
        val home = LoggedInLine.home()
        home.findViewById<View>(R.id.navigation_help_support).performClick()
        settle()
        // the help centre's first row shows; its "VER MÁS" row opens the others
        home.findViewById<View>(R.id.linearLayout31).performClick()
        val texts = LoggedInLine.texts(home.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Pagos y boletas", "Cobertura", "¿Cuándo vence mi boleta?", "¿Cómo cambio mi plan?")))
        assertTrue(texts.none { it == "¿Cómo recargo mi línea?" })
    }

    @Test
    fun aQuestionOfTheFaqPageOpensItsDetailWithTheAnswer() {
        val home = LoggedInLine.home()
        home.openHome("PREGUNTAS_FRECUENTES", "AYUDA")
        settle()
        val page = faqPage(home)!!
        // the bills' questions show once the page's task has fetched the line's bills
        assertEquals(listOf("¿Cuánto cuesta usar mi línea fuera del país?", "¿Dónde veo mis boletas anteriores?"), questions(page.requireView()))

        page.binding.cardThree.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PreguntasFrecuentesDetalleActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(PreguntasFrecuentesDetalleActivity::class.java, started).setup().get()
        assertTrue(LoggedInLine.idleUntil { detail.supportFragmentManager.findFragmentByTag("DETALLE_PREGUNTAS_FRECUENTES")?.view != null })
        val root = detail.supportFragmentManager.findFragmentByTag("DETALLE_PREGUNTAS_FRECUENTES")!!.requireView()
        assertTrue(LoggedInLine.texts(root).contains("Roaming"))
        root.findViewById<View>(ResourceIds.questionHeader).performClick()
        settle()
        assertTrue(LoggedInLine.texts(root).contains("Las tarifas dependen del país; revísalas antes de viajar."))
    }

    @Test
    fun theFaqSearchIgnoresAccentsAndShowsNothingWithoutAMatch() {
        val home = LoggedInLine.home()
        home.openHome("PREGUNTAS_FRECUENTES", "AYUDA")
        settle()
        val page = faqPage(home)!!
        val search = page.binding.inputField
        search.setText("linea fuera del pais")
        settle()
        assertEquals(listOf("¿Cuánto cuesta usar mi línea fuera del país?"), questions(page.requireView()))
        search.setText("portabilidad")
        settle()
        assertEquals(emptyList<String>(), questions(page.requireView()))
    }

    @Test
    fun theFaqSearchStillShowsItsResultsWhenThePageIsShownAgain() {
        val home = LoggedInLine.home()
        home.openHome("PREGUNTAS_FRECUENTES", "AYUDA")
        settle()
        faqPage(home)!!.binding.inputField.setText("linea fuera del pais")
        settle()
        // another section replaces the help pages, and back rebuilds their views with the search text
        home.openHome(null, "BENEFICIOS")
        settle()
        home.onBackPressedDispatcher.onBackPressed()
        settle()
        val page = faqPage(home)!!
        assertEquals("linea fuera del pais", page.binding.inputField.text.toString())
        assertEquals(listOf("¿Cuánto cuesta usar mi línea fuera del país?"), questions(page.requireView()))
    }
}
