package app.invoice

import app.network2.BackendUrl
import org.junit.After
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.resources4.ResourceIds
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.webview.PaymenPortalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.time.format.DateTimeFormatter

/** The bill and payment pages of Mi cuenta for a logged-in postpaid line. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BillsAndPaymentsTest {

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        // The app's Retrofit clients keep their base URL for the run, so each test reuses the port.
        port = BackendServer.start(port)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
        LoggedInLine.logIn("56911111111", "123456")
    }

    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    companion object {
        private var port = 0
    }

    @Test
    fun billsPageShowsTheUnpaidBillAndTheHistory() {
        val texts = LoggedInLine.showPage("BOLETAS").second
        assertTrue(texts.contains("\$12.990"))
        val day = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        assertTrue(texts.contains("Vence el " + BackendServer.recent("2025-07-05").format(day)))
        assertTrue(texts.any { it.startsWith(BackendServer.recent("2025-06-20").format(day)) && it.endsWith("PENDIENTE") })
        // an unpaid bill has no next bill date, and no label for one
        assertTrue(texts.none { it.startsWith("Próxima boleta") })

        // the account's other line (same RUT and account) gets its own paid bill's charges and, once
        // the FAQ page has fetched the billing services, the next bill's date
        LoggedInLine.logIn("56933333333", "112233")
        app.help.LoggedInLine.home().openHome("PREGUNTAS_FRECUENTES", "AYUDA")
        LoggedInLine.settle()
        val (page, own) = LoggedInLine.showPage("BOLETAS")
        assertTrue(own.toString(), own.any { it.startsWith("Próxima boleta: ") })
        val history = page.requireView().findViewById<ViewGroup>(R.id.billing_history_list)
        history.getChildAt(0).performClick()
        assertTrue(LoggedInLine.texts(history).contains("Plan Libre 60GB: \$15.990"))
    }

    @Test
    fun payingTheBillOpensThePortalWithTheValidatedDebt() {
        val page = LoggedInLine.showPage("BOLETAS").first
        page.requireView().findViewById<View>(R.id.billing_pay_button).performClick()
        LoggedInLine.settle()
        val dialog = page.childFragmentManager.findFragmentByTag("PaymentMethodFragment")!!.requireView()
        assertTrue(LoggedInLine.texts(dialog).contains("\$12.990"))
        dialog.findViewById<View>(ResourceIds.radioOneId).performClick()
        dialog.findViewById<View>(ResourceIds.submitButtonId).performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(PaymenPortalActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("transactionId")!!.startsWith("TRX-"))
    }

    @Test
    fun payingOnTheWebPortalOpensTheClientsPortalAddress() {
        val page = LoggedInLine.showPage("BOLETAS").first
        page.requireView().findViewById<View>(R.id.billing_pay_button).performClick()
        LoggedInLine.settle()
        val dialog = page.childFragmentManager.findFragmentByTag("PaymentMethodFragment")!!.requireView()
        dialog.findViewById<View>(ResourceIds.radioTwoId).performClick()
        dialog.findViewById<View>(ResourceIds.submitButtonId).performClick()
        // the portal address the hub's load got for the client, tagged as paid from the bills page
        val portal = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, portal.action)
        assertTrue(portal.dataString!!.contains("/services/webpay/portal?c="))
        assertTrue(portal.dataString!!.endsWith("#utm_source=app&utm_medium=boletas&utm_campaign=pagar-boleta"))
    }
}
