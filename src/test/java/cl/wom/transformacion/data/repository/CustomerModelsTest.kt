/*
 * Runs CustomerRepository against a local back-end server that is started with port 0 before each
 * test and stopped after it. The server's URL reaches the network layer through the BackendUrl
 * system property. Sessions are obtained in the same order the login uses, OTP init, OTP login,
 * then BFF login, and are passed as bearer header values. The tests check that customer
 * information, invoice history and the detailed balance parse into the models. They also check an
 * empty invoice history with an error state for a foreign account, a 401 reaching the caller,
 * BalanceList equality, and the arithmetic of calculateTotalBalance.
 */
package cl.wom.transformacion.data.repository

import app.billing3.WomApiClient
import app.network2.BackendUrl
import app.network2.RetrofitProvider
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.transformacion.model.balance.BalanceList
import cl.wom.transformacion.model.client.Plan
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.backend.BackendServer

/** The back-end's customer answers, through CustomerRepository, land in the models the screens read. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CustomerModelsTest {

    /**
     * This runs when the test instance is constructed, before start() sets the URL property, so
     * the tests rely on the URL being resolved when calls are made.
     */
    private val repository = CustomerRepository(WomApiClient(RetrofitProvider))

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        // The URL is only known once the server has started, so the property is set after it.
        BackendServer.start(0)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
    }

    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    /** The BFF session of a line, as the login gets it; sent as the view models send it. */
    private fun bearer(line: String, otp: String): String {
        val api = RetrofitProvider.createService("URL_BASE_LOGIN_SSO")
        // The init answer is not checked; the call is there because the OTP login follows it in
        // the login's order.
        api.initOtpLogin(InitLoginRequest("OtpInitRequestByPhoneNumber", line), "key").execute()
        val sso = api.loginOtp(OtpLoginRequest("OtpLoginRequestByPhoneNumber", line, otp), "key").execute().body()!!
        // The repository methods take the whole header value, hence the "Bearer " prefix on the
        // BFF token.
        return "Bearer " + api.loginBff(AuthBffRequest(sso.accessToken!!, "APP")).execute().body()!!.token
    }

    @Test
    fun clientInformationBalanceAndInvoicesParseIntoTheModels() = runBlocking {
        val postpaid = bearer("56911111111", "123456")
        val client = repository.getCustomerInformation(postpaid)
        assertEquals("Ana", client.informacionCliente!!.nombre)
        assertEquals("Plan Libre 30GB", client.informacionSuscriptor!!.nombrePlanSuscripcion)
        assertEquals("A-1001", client.informacionCuenta!!.codigoCuenta)

        // Arguments are the session, a count of 5 and the account code. The first history entry
        // holds the invoices newest first, and their pending amounts stay strings.
        val invoices = repository.getInvoiceHistory(postpaid, 5, "A-1001").historialFactura[0].facturacion
        assertEquals(listOf("F-2025-06", "F-2025-05"), invoices.map { it.idFolio })
        assertEquals(listOf("12990", "0"), invoices.map { it.montoPendiente })

        // The prepaid line's money balance is what the bag purchase offers to spend.
        val plan = repository.getSubscriberDetailedBalance(bearer("56922222222", "654321")).plan!!
        assertEquals("Prepago Libre", plan.nombrePlanSuscripcion)
        // Per the last test, only type "1" entries count toward this total.
        assertEquals(3500, plan.calculateTotalBalance())
    }

    @Test
    fun anotherAccountsInvoicesComeBackEmptyWithTheErrorState() = runBlocking {
        // "OTHER" is not the line's account: the call does not throw, and the error shows only in
        // the empty list and the estado code.
        val history = repository.getInvoiceHistory(bearer("56911111111", "123456"), 5, "OTHER")
        assertTrue(history.historialFactura.isEmpty())
        assertEquals("1", history.estados.estado[0].codigoRespuesta)
    }

    @Test
    fun aRefusedSessionReachesTheCallerAsHttpException() = runBlocking {
        // runCatching captures what the suspend call throws. The cast fails the test if the
        // exception is anything other than HttpException.
        val error = runCatching { repository.getSubscriberDetailedBalance("Bearer expired.or.forged") }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun twoLinesMainBalancesAreOneBalanceByNameInAHashedSet() = runBlocking {
        val main = listOf(bearer("56911111111", "123456"), bearer("56922222222", "654321")).map { line ->
            repository.getSubscriberDetailedBalance(line).plan!!.listaBalance!!.first { it.nombreBalance == "MainBalance" }
        }
        // The two MainBalance amounts differ, yet the entries compare equal and a HashSet keeps
        // one. This pins that BalanceList equality and hashing leave the amount out.
        assertTrue(main[0].balance != main[1].balance)
        assertEquals(main[0], main[1])
        assertEquals(1, main.toHashSet().size)
    }

    @Test
    fun totalBalanceCountsOnlyTheMoneyEntries() {
        // Worked case: "1"/100, "2"/50 and "1"/null give 100, because type "2" is skipped and a
        // null balance adds nothing. A Plan with no list gives 0.
        val plan = Plan(listaBalance = arrayListOf(
            BalanceList(tipoTrafico = "1", balance = "100"),
            BalanceList(tipoTrafico = "2", balance = "50"),
            BalanceList(tipoTrafico = "1", balance = null)))
        assertEquals(100, plan.calculateTotalBalance())
        assertEquals(0, Plan().calculateTotalBalance())
    }
}
