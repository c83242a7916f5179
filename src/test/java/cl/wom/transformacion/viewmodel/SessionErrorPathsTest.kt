/*
 * Covers session renewal and the data layer's error paths against a local back-end server that is
 * restarted for each test. logIn signs a line in through LoginRepository and stores its refresh
 * token with TokenStorage, as the OTP screen does. balance() builds a BalanceViewModel and waits
 * until its state stops loading. The tests cover renewal of short-lived access tokens using the
 * latest refresh token, a logged-out session ending as SessionExpired, a stopped server giving a
 * Retryable error, an unknown line getting the server's reason, and a refused client token being
 * replaced while a purchase is retried. accessTokenSeconds is shared server state, so @After
 * restores it.
 */
package cl.wom.transformacion.viewmodel

import android.os.Looper
import app.api2.AuthApi
import app.auth2.TokenStorage
import app.billing3.WomApiClient
import app.billing3.WomApiRepository
import app.bolsas.CompraBolsaService
import app.common.ApiResponse
import app.common.ResultStatus
import app.factories.ServiceViewModelFactory
import app.help.LoggedInLine
import app.inbox.viewmodel.LoginViewModel
import app.network2.BackendUrl
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import auth.TokenRefresher
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.multiproducto.data.remote.model.login.request.LogOutRequest
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.multiproducto.domain.model.login.OtpLogin
import cl.wom.token.domain.model.AuthErrorType
import cl.wom.token.domain.model.AuthException
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.crearbolsaop.PegarOfertaRequest
import cl.wom.transformacion.helpers.AuthHeaders
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import data.repository.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import state.ErrorType
import state.LoadState
import stubs.backend.BackendServer
import app.auth.LoginBundleHelper as ApiKeyProvider

/** Session renewal and the error paths of the data layer, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SessionErrorPathsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built at construction, before start() sets the URL property, so the URL has to be resolved
     * per call.
     */
    private val repository = LoginRepository(AuthApi(RetrofitProvider))

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        serve()
    }

    /**
     * Kept separate so a test can restart the server. A restart may bring a new URL, so the
     * property is set again each time.
     */
    private fun serve() {
        BackendServer.start(0)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
    }

    @After
    fun stop() {
        // The renewal test lowers this value; without the reset it would carry into later tests.
        BackendServer.accessTokenSeconds = 3600
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    /** Logs the line in and keeps its session as the OTP screen does; the refresh token. */
    private fun logIn(line: String, otp: String): String = runBlocking {
        // Returns the issued refresh token so a test can compare it with the tokens that later
        // renewals store.
        val login = repository.otpLogin(OtpLoginRequest("OtpLoginRequestByPhoneNumber", line, otp), ApiKeyProvider.getKey()) as OtpLogin
        TokenStorage(app).saveAccessTokens("", login.refreshToken!!)
        login.refreshToken!!
    }

    /**
     * Calls refreshBalance by default; a test can pass refreshBalanceNow instead. The caller casts
     * the returned state.
     */
    private fun balance(refresh: (BalanceViewModel) -> Unit = { it.refreshBalance(app) }): LoadState? {
        val vm = AppViewModelFactory(
            apiHelper = WomApiRepository(SelfcareApiClient.instance.service),
            preferences = NotificationDataBase.getDatabase(app).getNotificationDao(),
            configProvider = WomApiClient(RetrofitProvider.instance)
        ).create(BalanceViewModel::class.java)
        refresh(vm)
        LoggedInLine.idleUntil { vm.state.value !is LoadState.Loading }
        return vm.state.value
    }

    @Test
    fun anExpiredTokenIsRenewedBeforeEachCallWithTheRefreshTokenLastIssued() {
        BackendServer.accessTokenSeconds = 60 // inside the app's 15-minute margin: stale at once
        val issued = logIn("56911111111", "123456")
        assertTrue(balance() is LoadState.Success<*>)
        // The stored refresh token differs from the one login issued, which shows that a renewal
        // ran and kept its new refresh token.
        val renewed = TokenStorage(app).getLmRefreshToken()
        assertNotEquals(issued, renewed)
        // the stand-in revokes a refresh token once used, so this only passes with the kept one
        assertTrue(balance { it.refreshBalanceNow(app) } is LoadState.Success<*>)
        // The second call renewed again and stored yet another refresh token.
        assertNotEquals(renewed, TokenStorage(app).getLmRefreshToken())
    }

    @Test
    fun aLoggedOutSessionIsRefusedAndEndsAsSessionExpired() = runBlocking {
        val refresh = logIn("56911111111", "123456")
        // Logs out with the refresh token; the cast fails the test unless the refresher's failure
        // is an AuthException.
        repository.logOut(LogOutRequest(refresh), ApiKeyProvider.getKey())
        val error = TokenRefresher().refreshToken(app).exceptionOrNull() as AuthException
        assertSame(AuthErrorType.SessionExpired, error.errorType)
    }

    @Test
    fun withTheServerDownTheBalanceEndsInARetryableError() {
        logIn("56922222222", "654321")
        // The server stops after login, so the balance call cannot connect.
        BackendServer.stop()
        val state = balance() as LoadState.ErrorState
        assertSame(ErrorType.Retryable, state.errorType)
    }

    @Test
    fun anUnknownLineGetsTheServersReasonFromTheErrorBody() {
        val login = ServiceViewModelFactory(AuthApi(RetrofitProvider)).create(LoginViewModel::class.java)
        var last: ApiResponse<*>? = null
        // This line is unknown to the server; the test expects the error body's reason to reach
        // errorText.
        login.loginSso(InitLoginRequest("OtpInitRequestByPhoneNumber", "56900000000"), ApiKeyProvider.getKey())
            .observeForever { last = it }
        LoggedInLine.idleUntil { last != null }
        assertEquals(ResultStatus.ERROR, last!!.state)
        assertEquals("User not found", last!!.errorText)
    }

    @Test
    fun aClientTokenTheRestartedServerRefusesIsDroppedOnThe401AndThePurchaseRetried() {
        // The purchase needs the cached configuration, so it is fetched and delivered first.
        ConfiguracionAppRepository.fetchConfigFromFirebase(app, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val bag = PegarOfertaRequest().apply {
            codigoOferta = "BOLSA_1GB_7D"
            numeroSuscriptor = "56922222222"
        }
        // The first purchase leaves a client token stored under TOKEN_WOMVOLUTION.
        CompraBolsaService.activarOferta(app, bag, 3)
        val kept = AuthHeaders.getToken(app, "TOKEN_WOMVOLUTION")
        BackendServer.stop()
        serve() // a new signing key: the kept token is now refused
        // The purchase still returns an order number, and the stored token changes: the refused
        // token was replaced and the purchase sent again.
        assertNotNull(CompraBolsaService.activarOferta(app, bag, 3).numeroOrden)
        assertNotEquals(kept, AuthHeaders.getToken(app, "TOKEN_WOMVOLUTION"))
    }
}
