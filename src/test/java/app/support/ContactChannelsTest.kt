/*
 * Drives the logged-in home through the contact-channel and technical-service deep links under
 * Robolectric and checks what the opened pages show. Each test opens a link with openDeepLink. It
 * then waits, through page, until a child fragment of the wanted type inside main_container's
 * fragment has a view, and reads that view's texts through LoggedInLine.texts. The last test
 * points FirebaseDatabase.FILE_PROPERTY at an edited copy of the asset database before opening its
 * link, and clears it in finally whether or not the assertions pass.
 */
package app.support

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.ItemManufacturerBinding
import app.binding.ProfileBinding
import app.help.LoggedInLine
import app.help.chat.ChatOnlineFragment
import app.resources4.ResourceIds
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.firebase.database.FirebaseDatabase
import jalvotia.ServicioTecnicoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.time.Duration

/** The help centre's contact channels (/canalesatencion) and technical service (/serviciotecnico) deep links. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContactChannelsTest {
    /**
     * A getter, so each use fetches the application Robolectric set up for the running test
     * instead of one captured at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun logIn() {
        LoggedInLine.start()
        PreferencesManager(app).setPreference("PRIMER_INICIO", false)
        // As in HelpTabTest: a device without telephony passes RootDetector's guard on this host.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
    }

    @After fun stop() = LoggedInLine.stop()

    /** The page of the help pager opened by the deep link, once its view exists (past the shimmer delay). */
    private inline fun <reified T : Fragment> page(home: HomeActivity): T {
        // Assigned inside the polled lambda; if polling gives up, assertTrue fails before the
        // return can read it uninitialised.
        lateinit var found: T
        assertTrue(LoggedInLine.idleUntil {
            // Each pass moves the main looper's clock two seconds forward, so work posted with a
            // delay has run before the fragments are searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The reified T lets the filter and cast name the page class; a fragment whose view is
            // still null is skipped.
            val f = home.supportFragmentManager.findFragmentById(R.id.main_container)?.childFragmentManager?.fragments
                ?.firstOrNull { it is T && it.view != null } as T?
            if (f != null) found = f
            f != null
        })
        return found
    }

    @Test
    fun contactChannelsShowChatWhatsappAndBranchesAndTheWhatsappButtonOpensTheSupportLink() {
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/canalesatencion")
        val root = page<ChatOnlineFragment>(home).requireView()
        LoggedInLine.settle()
        val texts = LoggedInLine.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Chat en línea", "WhatsApp", "Escribir por WhatsApp", "Sucursales")))

        root.findViewById<View>(ResourceIds.whatsappButton).performClick()
        // The shadow application records the intent the click started instead of launching it.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // Only the link's prefix up to the text parameter is checked, not the message text.
        assertTrue(started.dataString, started.dataString!!.startsWith("https://wa.example/56912345678?text="))
    }

    @Test
    fun technicalServiceShowsTheHelpCentreOfTheRemoteConfigurationAndItsButtons() {
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/serviciotecnico")
        val root = page<ServicioTecnicoFragment>(home).requireView()
        // The title arrives after the page's view exists, so the test polls for it before checking
        // the full list.
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Centro de ayuda de equipos") })
        val texts = LoggedInLine.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Guías para configurar y cuidar tu equipo.", "Ir al centro de ayuda",
            "Ver sucursales de servicio técnico", "Estado de mi equipo en reparación",
            "¿Dudas con tu equipo? Escríbenos por WhatsApp")))
    }

    @Test
    fun technicalServiceListsTheManufacturersTheRemoteConfigurationHoldsNowOneWithoutASite() {
        val home = LoggedInLine.home()
        // the configuration changed on the server since start-up cached it: a manufacturer first, with no site
        val data = app.assets.open("firebase/database.json").bufferedReader().use { JSONObject(it.readText()) }
        val node = data.getJSONObject("configuracion_app").getJSONObject("servicio_tecnico")
        // The new array holds the added manufacturer, with a phone and hours but no site, at index
        // 0, and the asset's former first manufacturer after it.
        node.put("fabricantes", JSONArray().put(JSONObject().put("telefono", "+56229876543")
            .put("horarioDias", "Lunes a viernes").put("horarioHoras", "9:00 a 18:00")).put(node.getJSONArray("fabricantes").get(0)))
        // The edited JSON goes to a temporary file removed when the JVM exits; the property is set
        // only after the home is built.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, File.createTempFile("database", ".json").apply { deleteOnExit(); writeText(data.toString()) }.path)
        try {
            home.openDeepLink("https://app.example/serviciotecnico")
            val root = page<ServicioTecnicoFragment>(home).requireView()
            val list = ProfileBinding.bind(root).recycler
            assertTrue(LoggedInLine.idleUntil { list.childCount > 0 })
            // Row 0 is the manufacturer added above; clicking its info row must reveal its phone.
            ItemManufacturerBinding.bind(list.getChildAt(0)).infoRow.performClick()
            assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.texts(root).contains("+56229876543"))
        } finally {
            System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
        }
    }
}
