package app.soltetia

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.help.LoggedInLine
import com.google.gson.JsonObject
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.norvavik.activity.ActivacionSolteTiaPasoDosActivity
import cl.wom.transformacion.appwommobile.tienda.norvavik.activity.ActivacionSolteTiaPasoTresActivity
import cl.wom.transformacion.appwommobile.tienda.norvavik.activity.ActivacionSolteTiaPasoUnoActivity
import java.time.LocalDate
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
import soltetia.SolteTiaOpcionesFragment
import stubs.backend.BackendServer

/** Unlimited with a friend from the deep link /ilimita2, on the prepaid line, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UnlimitedFriendJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        LoggedInLine.start("56922222222", "654321")
        LoggedInLine.cacheClientData()
    }

    @After fun stop() = LoggedInLine.stop()

    /** The next screen the app started, of the given class, or null when it started none. */
    private fun <T : FragmentActivity> next(screen: Class<T>): T? {
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name } ?: return null
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Step one as the offer page opens it: ActivationFragment for origen 1, SolteTiaPasoUnoFragment (extension) for origen 0. */
    private fun stepOne(intent: Intent, tag: String = "FRIEND_CHIP_PASO_1"): View =
        Robolectric.buildActivity(ActivacionSolteTiaPasoUnoActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    /** The offer page the deep link opens, once its status shows the given panel. */
    private fun offerPage(panel: Int): View {
        val home = LoggedInLine.home().also { it.openDeepLink("https://app.example/ilimita2") }
        var options: View? = null
        assertTrue(LoggedInLine.idleUntil {
            options = home.supportFragmentManager.findFragmentById(R.id.main_container)?.childFragmentManager
                ?.fragments?.firstOrNull { it is SolteTiaOpcionesFragment }?.view
            options?.findViewById<View>(panel)?.visibility == View.VISIBLE
        })
        return options!!
    }

    private fun stepOneIntent() = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ActivacionSolteTiaPasoUnoActivity::class.java.name }

    /** Step one from the offer page's activation button. */
    private fun stepOne(): View {
        offerPage(R.id.soltetia_activate_layout).findViewById<View>(R.id.btnActivarSolteTia).performClick()
        return stepOne(stepOneIntent())
    }

    /** Sends the RUT of step one and, once step two opens, the friend's number; returns step two's view. */
    private fun sendRutAndNumber(rut: String, number: String, one: View = stepOne()): View {
        one.findViewById<EditText>(R.id.activation_rut_input).setText(rut)
        one.findViewById<View>(R.id.next_step_button).performClick()
        var two: View? = null
        assertTrue(LoggedInLine.idleUntil {
            two = next(ActivacionSolteTiaPasoDosActivity::class.java)?.supportFragmentManager?.findFragmentByTag("FRIEND_CHIP_PASO_2")?.view
            two != null
        })
        two!!.findViewById<EditText>(R.id.edtNumero).setText(number)
        two!!.findViewById<View>(R.id.btnContinuarNumero).performClick() // Continuar, right after typing, checks the number
        return two!!
    }

    private fun lineOf(msisdn: String): JsonObject {
        val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(null) as JsonObject
        return data.getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == msisdn }
    }

    /** Gives the prepaid line an offer with the friend 56987654321 that started on effDate. */
    private fun holdOffer(effDate: LocalDate) = lineOf("56922222222").add("twinPack", JsonObject().apply {
        addProperty("peer", "56987654321"); addProperty("certType", "RUT"); addProperty("certNo", "222222222")
        addProperty("effDate", effDate.toString()); addProperty("expDate", effDate.plusDays(30).toString())
        addProperty("activationMode", "1")
    })

    /** The line's unlimited-with-a-friend offer in the stand-in's data, or null. */
    private fun twinPackOf(line: String): JsonObject? = lineOf(line).getAsJsonObject("twinPack")

    @Test
    fun theDeepLinkActivatesUnlimitedWithAFriend() {
        sendRutAndNumber("22222222-2", "9 87654321")
        var three: ActivacionSolteTiaPasoTresActivity? = null
        assertTrue(LoggedInLine.idleUntil { three = next(ActivacionSolteTiaPasoTresActivity::class.java); three != null })
        val texts = LoggedInLine.texts(three!!.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("+56 9 87654321", "Hablarán ilimitado por 30 días.")))
        // the stand-in recorded the friend's number and the document on the line
        val pack = twinPackOf("56922222222")!!
        assertEquals("56987654321", pack.get("peer").asString)
        assertEquals("222222222", pack.get("certNo").asString)
    }

    @Test
    fun aRutWithAWrongCheckDigitIsRefusedBeforeAnyCall() {
        val one = stepOne()
        one.findViewById<EditText>(R.id.activation_rut_input).setText("22222222-3")
        one.findViewById<View>(R.id.next_step_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("El RUT ingresado no es válido", one.findViewById<TextView>(R.id.rut_wrong_text).text.toString())
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // the corrected RUT, checked again on the keyboard's Done, enables Continuar again
        one.findViewById<EditText>(R.id.activation_rut_input).apply { setText("22222222-2") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(one.findViewById<View>(R.id.next_step_button).isEnabled)
    }

    @Test
    fun aRutThatAlreadyHoldsTheOfferIsRefused() {
        sendRutAndNumber("22222222-2", "9 87654321")
        assertTrue(LoggedInLine.idleUntil { twinPackOf("56922222222") != null })
        // the offer page now shows the associated line; step one opened again as that page opens it
        val one = stepOne(Intent(app, ActivacionSolteTiaPasoUnoActivity::class.java).putExtra("origen", "1"))
        one.findViewById<EditText>(R.id.activation_rut_input).setText("22222222-2")
        one.findViewById<View>(R.id.next_step_button).performClick()
        assertTrue(LoggedInLine.idleUntil { one.findViewById<TextView>(R.id.rut_wrong_text).text.toString() == "Este RUT ya está asociado a la oferta" })
    }

    @Test
    fun aPostpaidFriendNumberIsRefused() {
        val two = sendRutAndNumber("22222222-2", "9 11111111")
        assertTrue(LoggedInLine.idleUntil { two.findViewById<TextView>(R.id.numberErrorText).text.toString() == "El número de tu amigo debe ser prepago" })
        assertEquals(null, twinPackOf("56922222222"))
    }

    @Test
    fun anEndedOfferIsExtendedFromTheOfferPage() {
        val today = LocalDate.now()
        holdOffer(today.minusDays(31))
        // the ended offer shows its days left to renew and the button that extends it
        offerPage(R.id.soltetia_active_chips_layout).findViewById<View>(R.id.soltetia_button).performClick()
        val one = stepOne(stepOneIntent(), "FRIEND_CHIP_PASO_1_SOBRE")
        one.findViewById<EditText>(R.id.edtRut).setText("22222222-2")
        one.findViewById<View>(R.id.btnContinuarPasoUno).performClick()
        var three: ActivacionSolteTiaPasoTresActivity? = null
        assertTrue(LoggedInLine.idleUntil { three = next(ActivacionSolteTiaPasoTresActivity::class.java); three != null })
        assertTrue(LoggedInLine.texts(three!!.window.decorView).contains("+56 9 87654321"))
        assertEquals(today.plusDays(30).toString(), twinPackOf("56922222222")!!.get("expDate").asString)
    }

    @Test
    fun theAssociatedFriendIsRemovedFromTheOfferPage() {
        holdOffer(LocalDate.now())
        val page = offerPage(R.id.soltetia_associated_info)
        assertTrue(LoggedInLine.texts(page).contains("+56 9 87654321"))
        // the offer started today lasts its 30 days (vigencia), counted from today's date
        assertTrue(LoggedInLine.texts(page).toString(), LoggedInLine.texts(page).contains("Vigente por 1 mes"))
        page.findViewById<View>(R.id.btnOpcionRut).performClick()
        // the dialogs open beside the page, in its parent's fragment manager
        val shown = FragmentManager.findFragment<Fragment>(page).parentFragmentManager
        fun dialog() = shown.fragments.filterIsInstance<SolteTiaDialog>().lastOrNull { it.view != null }
        assertTrue(LoggedInLine.idleUntil { dialog()?.view?.findViewById<View>(R.id.btnDeleteConfirm)?.isShown == true })
        dialog()!!.requireView().findViewById<View>(R.id.btnDeleteConfirm).performClick()
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(dialog()?.view ?: page).contains("Número eliminado") })
        assertEquals(null, twinPackOf("56922222222"))
    }

    @Test
    fun aPostpaidLineIsNotOfferedItFromTheDrawer() {
        LoggedInLine.stop()
        LoggedInLine.start()
        LoggedInLine.cacheClientData()
        val home = LoggedInLine.home()
        home.openHome("NORVAVIK", "TIENDA")
        assertTrue(LoggedInLine.idleUntil {
            home.supportFragmentManager.findFragmentById(R.id.main_container)?.childFragmentManager?.fragments
                ?.firstOrNull { it is SolteTiaOpcionesFragment }?.view?.findViewById<View>(R.id.soltetia_unavailable)?.isShown == true
        })
    }
}
