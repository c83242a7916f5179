/*
 * Follows one prepaid line from login to purchase against a local back-end server that is
 * restarted for each test. The flow goes: OTP login and token fetch through LoginViewModel,
 * storing the refresh token, a balance read through BalanceViewModel, caching the remote
 * configuration, buying a bag, and reading the balance again. Two helpers wait for a LiveData
 * response or a LoadState to settle. The order matters: the session is stored before the first
 * balance call, and the configuration is cached before the purchase service runs.
 */
package cl.wom.transformacion.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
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
import app.model.balance.BalanceDetail
import app.network2.BackendUrl
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.multiproducto.data.remote.model.darkside.TokenInfo
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.multiproducto.domain.model.login.OtpLogin
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.crearbolsaop.PegarOfertaRequest
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import cl.wom.transformacion.helpers.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import state.LoadState
import stubs.backend.BackendServer
import app.auth.LoginBundleHelper as ApiKeyProvider

/**
 * A prepaid line logs in through the login screens' view-model, its balance comes through the
 * home's view-model, and a bag bought from that balance shows on the next balance query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginBalancePurchaseTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        BackendServer.start(0)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
    }

    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    /**
     * The observer is never removed. LoggedInLine.idleUntil waits past the LOADING emission, and
     * the last value seen is returned.
     */
    private fun <T> LiveData<ApiResponse<T>>.result(): ApiResponse<T> {
        var last: ApiResponse<T>? = null
        observeForever { last = it }
        LoggedInLine.idleUntil { last != null && last!!.state != ResultStatus.LOADING }
        return last!!
    }

    /**
     * Runs the given refresh and waits until the state stops loading. The cast to Success fails
     * the test if the load ended in an error.
     */
    private fun balanceOf(vm: BalanceViewModel, refresh: () -> Unit): Int? {
        refresh()
        LoggedInLine.idleUntil { vm.state.value !is LoadState.Loading }
        @Suppress("UNCHECKED_CAST")
        return ((vm.state.value as LoadState.Success<BalanceDetail>).value).balance.total
    }

    @Test
    fun aLoggedInPrepaidLineSeesItsBalanceLoweredByABagBought() {
        // the OTP screen's calls and the session it stores
        val login = ServiceViewModelFactory(AuthApi(RetrofitProvider)).create(LoginViewModel::class.java)
        val otp = login.loginSsoAlternate(
            OtpLoginRequest("OtpLoginRequestByPhoneNumber", "56922222222", "654321"), ApiKeyProvider.getKey()
        ).result().payload as OtpLogin
        // The access token from the OTP login is exchanged for a TokenInfo whose plan segment
        // marks the line as prepaid.
        val session = login.fetchToken(otp.accessToken!!).result()
        assertEquals("PREPAGO", (session.payload as TokenInfo).plan!!.segment)
        // Stores an empty access token next to the refresh token, so the balance call below has
        // only the refresh token to work from.
        TokenStorage(app).saveAccessTokens("", otp.refreshToken!!)

        // the prepaid home's balance
        val balance = AppViewModelFactory(
            apiHelper = WomApiRepository(SelfcareApiClient.instance.service),
            preferences = NotificationDataBase.getDatabase(app).getNotificationDao(),
            configProvider = WomApiClient(RetrofitProvider.instance)
        ).create(BalanceViewModel::class.java)
        assertEquals(3500, balanceOf(balance) { balance.refreshBalance(app) })
        // After the balance call, a refresh token is held in preferences under SSO_REFRESH_TOKEN.
        assertNotNull(PreferencesManager(app).getStringPreference("SSO_REFRESH_TOKEN"))

        // a 1990 bag bought with the line's balance, as the bag purchase task sends it
        ConfiguracionAppRepository.fetchConfigFromFirebase(app, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val order = CompraBolsaService.activarOferta(app, PegarOfertaRequest().apply {
            codigoOferta = "BOLSA_1GB_7D"
            numeroSuscriptor = "56922222222"
        }, 3)
        assertNotNull(order.numeroOrden)
        PreferencesManager(app).setPreference("cliente_compra_bolsa", true)

        // Worked numbers: 3500 before the purchase minus the 1990 bag leaves 1510.
        assertEquals(1510, balanceOf(balance) { balance.refreshBalance(app) })
    }
}
