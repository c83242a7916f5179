/*
 * Logs a line in against BackendServer and reads what the HISTORIAL_DE_PAGOS page shows in four
 * cases: for an administrator, for a line that is not one, for a business line that is not one,
 * and when the server goes away after login. Each test starts the server and points BackendUrl's
 * system property at it, and stop undoes both. history wraps login and page display and returns
 * the page's texts. The hub test and the business test also use app.help.LoggedInLine, for the
 * home and for editing the server's data.
 */
package app.payments

import android.widget.TextView
import app.account.AccountTabsFragment
import app.home.BoletasHomeFragment
import app.invoice.LoggedInLine
import app.network2.BackendUrl
import app.payments.history.PaymentHistoryFragment
import cl.wom.transformacion.appwommobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The payment history page of Mi cuenta (drawer HISTORIAL_DE_PAGOS), against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentHistoryTest {

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        // The first call passes 0, and whatever start returns is passed to the next start.
        port = BackendServer.start(port)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
    }

    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    companion object {
        /**
         * The port is kept in the companion because JUnit makes a new instance for each test, so
         * the value survives between tests.
         */
        private var port = 0
    }

    private fun history(msisdn: String, otp: String, backendDown: Boolean = false): List<String> {
        LoggedInLine.logIn(msisdn, otp)
        // The server is stopped after login, so login succeeds and only the page's own load fails.
        if (backendDown) BackendServer.stop()
        return LoggedInLine.showPage("HISTORIAL_DE_PAGOS").second
    }

    @Test
    fun adminSeesThePaymentsOfTheAccount() {
        val texts = history("56911111111", "123456")
        assertTrue(texts.contains("\$12.990"))
        assertTrue(texts.contains("${BackendServer.recent("2025-06-01")} · WEBPAY"))
    }

    @Test
    fun lineThatIsNotTheAdminSeesOnlyTheNotice() {
        val texts = history("56933333333", "112233")
        assertTrue(texts.any { it.contains("solo está disponible para el administrador") })
        assertFalse(texts.any { it.contains("WEBPAY") })
        // In the hub, its Ir al inicio shows the home where the hub shows its sections, and no second home over them.
        val home = app.help.LoggedInLine.home()
        home.openSection("HISTORIAL_DE_PAGOS", "MI_CUENTA", null)
        // Re-evaluated at each poll, it follows main_container to AccountTabsFragment and its
        // PaymentHistoryFragment. It yields the button only while it is shown and labelled Ir al
        // inicio, ignoring case, and null otherwise.
        val button = { ((home.supportFragmentManager.findFragmentById(R.id.main_container) as? AccountTabsFragment)?.childFragmentManager?.fragments
            ?.firstOrNull { it is PaymentHistoryFragment }?.view?.findViewById<TextView>(R.id.buttonRowButton))?.takeIf { it.isShown && it.text.toString().equals("Ir al inicio", true) } }
        assertTrue(app.help.LoggedInLine.idleUntil { button() != null })
        button()!!.performClick()
        assertTrue(app.help.LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) is BoletasHomeFragment })
        // An empty fragmentContainer means no second home was stacked over the sections.
        assertNull(home.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
    }

    @Test
    fun businessLineThatIsNotTheAdminWritesToTheAdminByWhatsapp() {
        // the line as a business (C) subscriber that does not administer its account, where no line does (its payer is not known)
        BackendServer.stop()
        app.help.LoggedInLine.withData({ data ->
            data.getAsJsonArray("lines").map { it.asJsonObject }.filter { it["accountCode"].asString == "A-1001" }.forEach {
                it.addProperty("administrador", false)
                if (it["msisdn"].asString == "56933333333") it.addProperty("clientType", "C")
            }
        }) {
            port = BackendServer.start(port)
            LoggedInLine.logIn("56933333333", "112233")
        }
        val context = RuntimeEnvironment.getApplication()
        val button = LoggedInLine.showPage("HISTORIAL_DE_PAGOS").first.requireView().findViewById<TextView>(R.id.buttonRowButton)
        assertEquals("Escribir por WhatsApp", button.text.toString())
        button.performClick()
        // the chat opens with the configured number and message, though the payer is not known
        assertTrue(shadowOf(context).nextStartedActivity?.dataString.orEmpty().startsWith("https://api.whatsapp.com/send?phone=56900000000"))
    }

    @Test
    fun unreachableServiceEndsOnTheErrorCardWithRetry() {
        val texts = history("56911111111", "123456", backendDown = true)
        assertTrue(texts.contains("Servicio no disponible"))
        assertTrue(texts.contains("Reintentar"))
    }
}
