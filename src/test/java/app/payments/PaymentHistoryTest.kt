package app.payments

import app.invoice.LoggedInLine
import app.network2.BackendUrl
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    }

    @Test
    fun unreachableServiceEndsOnTheErrorCardWithRetry() {
        val texts = history("56911111111", "123456", backendDown = true)
        assertTrue(texts.contains("Servicio no disponible"))
        assertTrue(texts.contains("Reintentar"))
    }
}
