package app.payments

import android.widget.TextView
import app.account.AccountTabsFragment
import app.home.BoletasHomeFragment
import app.invoice.LoggedInLine
import app.network2.BackendUrl
import app.payments.history.PaymentHistoryFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.model.ClientInformationResponse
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
        port = BackendServer.start(port)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
    }

    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    companion object {
        private var port = 0
    }

    private fun history(msisdn: String, otp: String, backendDown: Boolean = false): List<String> {
        LoggedInLine.logIn(msisdn, otp)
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
        val button = { ((home.supportFragmentManager.findFragmentById(R.id.main_container) as? AccountTabsFragment)?.childFragmentManager?.fragments
            ?.firstOrNull { it is PaymentHistoryFragment }?.view?.findViewById<TextView>(R.id.buttonRowButton))?.takeIf { it.isShown && it.text.toString().equals("Ir al inicio", true) } }
        assertTrue(app.help.LoggedInLine.idleUntil { button() != null })
        button()!!.performClick()
        assertTrue(app.help.LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) is BoletasHomeFragment })
        assertNull(home.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
    }

    @Test
    fun businessLineThatIsNotTheAdminWritesToTheAdminByWhatsapp() {
        LoggedInLine.logIn("56933333333", "112233")
        // the line as a business (C) subscriber that does not administer its account, whose payer is not known
        val context = RuntimeEnvironment.getApplication()
        val info = ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", "56933333333") as ClientInformationResponse
        info.informacionSuscriptor!!.tipoCliente = "C"
        info.informacionCuenta!!.numeroPagador = null
        CacheWomUtil.saveCacheWithSuffix(context, info, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", "56933333333")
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
