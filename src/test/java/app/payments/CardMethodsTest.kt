/*
 * Covers the line's payment card page under Robolectric. Cards and recurring payments are set up
 * by calling the card and recurring-payment services directly. The page is then opened through the
 * /mpagos deep link in the hub and driven by clicks. Results are checked by asking the same
 * services what the back-end now holds, so a test passes only when a change reached the server.
 * Every test calls LoggedInLine.start before any service call or screen, and stop ends the session
 * after each test.
 */
package app.payments

import android.telephony.TelephonyManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import app.help.LoggedInLine
import app.mivirel.CardMethodsFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.activity.EnrolamientoTarjetaActivity
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.TarjetaDeCredito
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMsisdnRequest
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.suscribirseapagorecurrente.SuscribirseAPagoRecurrenteRequest
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request.Subscription
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request.SubscriptionIdRequest
import evnevik.PagoRecurrenteServices
import evnevik.RecurringPaymentUtil
import evnevik.WompayCardService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment card of the line (/mpagos, TIENDA's METODOS_DE_PAGO), against the back-end stand-in's card wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CardMethodsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stop() = LoggedInLine.stop()

    /**
     * Searches depth-first through the child managers of added fragments, since the card page may
     * sit inside another fragment. A fragment not yet added is skipped, because its child manager
     * is not usable before it is attached.
     */
    private fun find(fm: FragmentManager): CardMethodsFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? CardMethodsFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    /** The card page from its deep link, once the card list has answered. */
    private fun cardsPage(): Pair<CardMethodsFragment, View> {
        LoggedInLine.cacheClientData()
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/mpagos")
        var page: CardMethodsFragment? = null
        // page is set inside the wait, so the fragment found on the last try is kept. The wait's
        // result is not asserted, so a timeout shows up as the !! on the next line.
        LoggedInLine.idleUntil { find(home.supportFragmentManager)?.also { page = it }?.view != null }
        val view = page!!.requireView()
        // The page counts as answered once any one of three views is visible: the enrolled card,
        // the no-subscription view or the card error.
        LoggedInLine.idleUntil {
            listOf(R.id.enrolledCardView, R.id.noSubscriptionView, R.id.cardErrorView).any { view.findViewById<View>(it).visibility == View.VISIBLE }
        }
        return page!! to view
    }

    /** Enrols a card for the line the way the enrolment task does: tokenized, then subscribed. */
    private fun enrolCard(msisdn: String) {
        // The card is tokenized first. Its token then goes into the subscription request together
        // with the bin 411111 and last four 1111 of that same number, which the page later shows
        // as **** **** **** 1111.
        val card = TarjetaDeCredito().apply {
            setNroTarjeta("4111 1111 1111 1111"); setNombreApellido("Ana Prueba"); setVigencia("12/99"); setCodigoCvv("123")
        }
        val request = SubscriptionIdRequest().apply {
            setMsisdn(msisdn); setNombres("Ana"); setApellidos("Prueba"); setBin("411111"); setLastFour("1111")
            setTipoTarjeta("VISA"); setClaseTarjeta("credito")
            setSubscription(Subscription().apply { setToken(WompayCardService.tokenizeCard(card, app)) })
        }
        WompayCardService.enrollCard(request, 0, app)
    }

    /**
     * Counts the enrolled tokenized cards that the back-end lists for the line. A missing list
     * counts as 0, so after an unlink the check passes whether the server returns an empty list or
     * none at all.
     */
    private fun cardsHeld(msisdn: String) = WompayCardService.fetchCardsByMsisdn(
        MetodoPagoByMsisdnRequest().apply { setMsisdn(msisdn); setType("tokenizedCard") }, 0, app
    ).listadoTarjetasEnroladas?.size ?: 0

    @Test
    fun enrolledCardIsListedAndUnlinked() {
        LoggedInLine.start("56911111111", "123456")
        enrolCard("56911111111")
        val (page, view) = cardsPage()
        val texts = LoggedInLine.texts(view)
        assertTrue(texts.contains("**** **** **** 1111"))
        assertTrue(texts.contains("Ana Prueba"))
        view.findViewById<View>(R.id.unlinkCardButton).performClick()
        // The unlink button opens a confirmation dialog in the page's parent fragment manager, and
        // the unlink is confirmed through its primary button.
        LoggedInLine.idleUntil { page.parentFragmentManager.findFragmentByTag("DIALOGO_WOM_PAY")?.view != null }
        page.parentFragmentManager.findFragmentByTag("DIALOGO_WOM_PAY")!!.requireView()
            .findViewById<View>(R.id.wompay_dialog_primary_button).performClick()
        // cardsHeld is called inside the wait, so each retry asks the back-end again.
        assertTrue(LoggedInLine.idleUntil { cardsHeld("56911111111") == 0 })
    }

    @Test
    fun lineWithoutCardEnrolsOneThroughTheForm() {
        LoggedInLine.start("56911111111", "123456")
        val (_, view) = cardsPage()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.noSubscriptionView).visibility)
        view.findViewById<View>(R.id.noSubscriptionActionButton).performClick()
        // The root guard of the enrolment reads this host's PATH, which holds su; a device without
        // telephony (a tablet) is exempt, as the guard allows.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
        // Started intents are pulled until the enrolment form's intent appears, since the click
        // may start others first. first throws if the sequence runs out without a match.
        val started = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == EnrolamientoTarjetaActivity::class.java.name }
        val form = Robolectric.buildActivity(EnrolamientoTarjetaActivity::class.java, started).setup().get()
        LoggedInLine.idleUntil { form.findViewById<View>(R.id.resCardNumberInput) != null }
        fun step(input: Int, text: String, next: Int = R.id.resNextButton) {
            // Typing waits until the input is enabled, and the height check after it fails if the
            // step's button has not been laid out.
            LoggedInLine.idleUntil { form.findViewById<View>(input)?.isEnabled == true }
            form.findViewById<EditText>(input).setText(text)
            // Each step's button stands on the screen at its height, where a finger reaches it.
            assertTrue(form.findViewById<View>(next).height > 0)
            form.findViewById<View>(next).performClick()
            LoggedInLine.idleUntil { true }
        }
        step(R.id.resCardNumberInput, "4111111111111111")
        step(R.id.resNombreInput, "ANA PRUEBA")
        step(R.id.resVigenciaInput, "12/99")
        // The CVV step has its own button, which is why the third argument is passed.
        step(R.id.cvvInput, "123", R.id.cvvNextButton)
        step(R.id.resEmailInput, "ana@example.com")
        // One card held means that the form's last step enrolled the card with the back-end.
        assertTrue(LoggedInLine.idleUntil { cardsHeld("56911111111") == 1 })
    }

    @Test
    fun theEnrolmentFormStaysOneFormWhenTheScreenTurns() {
        LoggedInLine.start("56911111111", "123456")
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
        // the card page opens the form with a plain intent; turning the phone recreates it
        val form = Robolectric.buildActivity(EnrolamientoTarjetaActivity::class.java).setup().recreate().get()
        LoggedInLine.idleUntil { true }
        assertEquals(1, form.supportFragmentManager.fragments.count { it.tag == "ENROLAMIENTO_TARJETA" })
    }

    @Test
    fun recurringPaymentIsShownAndCancelled() {
        LoggedInLine.start("56911111111", "123456")
        enrolCard("56911111111")
        // The card id comes from the back-end's list of the card just enrolled, and the recurring
        // subscription below links to it.
        val cardId = WompayCardService.fetchCardsByMsisdn(
            MetodoPagoByMsisdnRequest().apply { setMsisdn("56911111111"); setType("tokenizedCard") }, 0, app
        ).listadoTarjetasEnroladas!![0].id
        // Subscribes the card to recurring payment for the line with a maximum of 15000, the
        // amount the page is later expected to show.
        PagoRecurrenteServices.suscribirseAPagoRecurrente(app, SuscribirseAPagoRecurrenteRequest().apply {
            setRut("11111111-1"); setCustomerId("0"); setCardId(cardId); setMaxAmount(15000.0); setMsisdn("56911111111"); setChannel("APP")
        }, 0)
        val (page, view) = cardsPage()
        // The recurring section shows after the card list answers, so its own wait is needed
        // before its views are read.
        LoggedInLine.idleUntil { view.findViewById<View>(R.id.recurringPaymentSection).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.recurringServiceError).visibility)
        val switch = view.findViewById<CompoundButton>(R.id.recurringPaymentSwitch)
        assertTrue(switch.isChecked)
        assertEquals("15000", RecurringPaymentUtil.sanitizeNumber(view.findViewById<EditText>(R.id.maxAmountInput).text.toString()))
        switch.performClick()
        // Turning the switch off asks for confirmation in the dialog tagged
        // AVISO_DESVICULAR_RECURRENNCIA, and unlink_confirm_button completes it.
        LoggedInLine.idleUntil { page.parentFragmentManager.findFragmentByTag("AVISO_DESVICULAR_RECURRENNCIA")?.view != null }
        page.parentFragmentManager.findFragmentByTag("AVISO_DESVICULAR_RECURRENNCIA")!!.requireView()
            .findViewById<View>(R.id.unlink_confirm_button).performClick()
        // switch is the view found earlier, so its checked state is read again on each try.
        assertTrue(LoggedInLine.idleUntil { !switch.isChecked })
        // Once the payment is cancelled, asking for the active recurring payment answers with
        // error code 404.
        assertEquals("404", PagoRecurrenteServices.obtenerPagoRecurrenteActivo(app, 0, "11111111-1").codigoError)
    }
}
