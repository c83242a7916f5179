/*
 * Checks the bags page's two category loads through BolsasViewModel against the backend. One load
 * returns the line's categories and featured bags; the promo-bag load for a line with no promo
 * ends in an error. Setup signs the line in through the OTP login calls without LoggedInLine,
 * stores the refresh token, and saves the line under three encrypted preferences. Each load's
 * LiveData is then observed until it leaves LOADING.
 */
package app.bolsas

import android.os.Looper
import androidx.lifecycle.LiveData
import app.auth2.TokenStorage
import app.billing3.WomApiRepository
import app.common.ApiResponse
import app.common.ResultStatus
import app.help.LoggedInLine
import app.network2.BackendUrl
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.transformacion.data.repository.BolsasRepository
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.bolsas.PlanCategoriesResponse
import cl.wom.transformacion.viewmodel.BolsasViewModel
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
import stubs.backend.BackendServer

/** The BOLSAS page's loads (DallaZaFragment through BolsasViewModel) for a signed-in prepaid line. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BagsPageLoadTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        // Started on port 0, so the backend takes a free port, and its actual address is read back
        // through url().
        BackendServer.start(0)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
        ConfiguracionAppRepository.fetchConfigFromFirebase(app, 0)
        // Idles the main looper so work posted by the config fetch runs before signing in.
        shadowOf(Looper.getMainLooper()).idle()
        // signed in as the OTP login stores it
        val api = RetrofitProvider.createService("URL_BASE_LOGIN_SSO")
        // The init call comes before the OTP login, and its response is not read.
        api.initOtpLogin(InitLoginRequest("OtpInitRequestByPhoneNumber", LINE), "key").execute()
        val login = api.loginOtp(OtpLoginRequest("OtpLoginRequestByPhoneNumber", LINE, "654321"), "key").execute().body()!!
        // Only the refresh token is stored, and the access token is saved empty.
        TokenStorage(app).saveAccessTokens("", login.refreshToken!!)
        for (key in listOf("NRO_TELEFONO", "NRO_IMSI", "RUT_OR_TELEFONO")) PreferencesManager(app).setEncryptedPreference(key, LINE)
    }

    @After
    fun stop() {
        // Cleared so the backend address does not carry into other tests in the same JVM.
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    /** Observes until the load leaves LOADING (bounded: about 10 s). */
    private fun await(data: LiveData<ApiResponse<Any?>>): ApiResponse<Any?> {
        var last: ApiResponse<Any?>? = null
        // observeForever needs no lifecycle, and this observer is never removed.
        data.observeForever { last = it }
        // The poll's result is ignored. If the state never leaves LOADING, that LOADING state is
        // returned, and if nothing was ever emitted, last!! throws.
        LoggedInLine.idleUntil { last != null && last!!.state != ResultStatus.LOADING }
        return last!!
    }

    /**
     * A new view model on each call, wired to the shared service client.
     */
    private fun viewModel() = BolsasViewModel(BolsasRepository(WomApiRepository(SelfcareApiClient.service)))

    @Test
    fun theBagsPageGetsTheLinesCategoriesAndFeaturedBags() {
        val plan = (await(viewModel().loadBagCategories(app, LINE)).payload as PlanCategoriesResponse).plan!!
        // The category names, in the order the backend lists them.
        assertEquals(listOf("DATOS", "VOZ", "ROAMING", "ARMATUBOLSA", "PLANRECURRENTE"), plan.categorias!!.listaCategoria!!.map { it.nombreCategoria })
        assertEquals(4, plan.destacadas!!.ofertaDestacada!!.size)
    }

    @Test
    fun noPromoBagsComeBackAsTheNotFoundTheBagsPageSkips() {
        // a line the data file makes no promo offer to
        val res = await(viewModel().loadBagCategoriesAlt(app, "56944444444"))
        assertEquals(ResultStatus.ERROR, res.state)
        // The error text, which also serves as the failure message, must mention 404.
        assertTrue(res.errorText, res.errorText!!.contains("404"))
    }

    companion object {
        const val LINE = "56922222222"
    }
}
