/*
 * Runs AuthViewModel, built by AppViewModelFactory over a WomApiRepository and an AuthApi, through
 * the card wallet's e-mail and OTP steps, and checks each answer together with what TokenStorage
 * holds afterwards. start opens the line with LoggedInLine before anything else, and stop closes
 * it after each test. View-model answers are read through last, which waits for the first value
 * that is no longer loading. The middle test instead drives the MIS_TARJETAS page through its
 * views.
 */
package app.payments

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import accountpager.AccountPagerAdapter
import app.card.emailregister.RegisteredCardsFragment
import cl.wom.transformacion.appwommobile.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.api2.AuthApi
import app.auth2.TokenStorage
import app.auth5.LoginResult
import app.billing3.WomApiRepository
import app.common.ApiResponse
import app.common.ResultStatus
import app.help.LoggedInLine
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import identity.AuthViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The card wallet's identity (Mis tarjetas): e-mail, OTP and device token, as CardRegisterFragment's view model runs them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CardWalletIdentityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    private lateinit var wallet: AuthViewModel

    @Before
    fun start() {
        // The tests treat the code passed here, 123456, as the right one, and 000000 is refused.
        LoggedInLine.start("56911111111", "123456")
        // setup() takes the activity to resumed, so observers registered on it in last receive
        // values; LiveData only delivers to owners that are at least started.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        wallet = ViewModelProvider(
            activity,
            AppViewModelFactory(WomApiRepository(SelfcareApiClient.instance.service), session = AuthApi(RetrofitProvider.instance))
        )[AuthViewModel::class.java]
    }

    @After fun stop() = LoggedInLine.stop()

    private fun <T> last(data: LiveData<ApiResponse<T>>): ApiResponse<T> {
        var out: ApiResponse<T>? = null
        data.observe(activity) { out = it }
        // The null check comes first so that out!! cannot throw, and a LOADING value keeps the
        // wait going.
        LoggedInLine.idleUntil { out != null && out!!.state != ResultStatus.LOADING }
        return out!!
    }

    @Test
    fun emailRegisteredWithItsOtpMakesTheDeviceKnown() {
        // Order matters: login first asks for an e-mail and initEmail reports it unregistered. A
        // right code then registers it and stores the authorization, and only after that does
        // login report Registered.
        assertTrue(last(wallet.login(app)).payload is LoginResult.NeedsEmail)
        assertTrue(last(wallet.initEmail(app, "ana@example.com")).payload is LoginResult.NotRegistered)
        assertEquals(ResultStatus.SUCCESS, last(wallet.verifyOtp(app, "ana@example.com", "123456", "56911111111")).state)
        assertNotNull(TokenStorage(app).getWompayXAuthorization())
        assertTrue(last(wallet.login(app)).payload is LoginResult.Registered)
    }

    @Test
    fun anEmailTypedOnMisTarjetasIsSavedAndConfirmedWithItsCode() {
        val home = LoggedInLine.home()
        val page = AccountPagerAdapter(home.supportFragmentManager, home).createFragment("MIS_TARJETAS")
        // commitNow attaches the page synchronously, so requireView below already has a view.
        home.supportFragmentManager.beginTransaction().replace(R.id.main_container, page).commitNow()
        val view = page.requireView()
        assertTrue(LoggedInLine.idleUntil { view.findViewById<View>(R.id.emailInput).isShown })
        val save = view.findViewById<View>(R.id.saveButton)
        // An address without a domain keeps the save button disabled, and the full address enables
        // it.
        view.findViewById<EditText>(R.id.emailInput).setText("ana@")
        assertFalse(save.isEnabled)
        view.findViewById<EditText>(R.id.emailInput).setText("ana@example.com")
        assertTrue(save.isEnabled)
        save.performClick()
        // the code the e-mail got, digit by digit
        assertTrue(LoggedInLine.idleUntil { view.findViewById<View>(R.id.formFieldOne)?.isShown == true })
        // Field i gets i + 1, so the six fields spell 123456, the code passed to
        // LoggedInLine.start.
        listOf(R.id.formFieldOne, R.id.formFieldTwo, R.id.formFieldThree, R.id.formFieldFour, R.id.formFieldFive, R.id.formFieldSix)
            .forEachIndexed { i, id -> view.findViewById<EditText>(id).setText("${i + 1}") }
        view.findViewById<View>(R.id.formSubmitButton).performClick()
        // A right code replaces the OTP form with RegisteredCardsFragment in the page's child
        // container.
        assertTrue(LoggedInLine.idleUntil { page.childFragmentManager.findFragmentById(R.id.otpFragmentContainer) is RegisteredCardsFragment })
        assertNotNull(TokenStorage(app).getWompayXAuthorization())
    }

    @Test
    fun wrongOtpIsRefusedAndNoTokenKept() {
        // The e-mail step runs first, as in the first test, and only the verification's answer is
        // checked.
        last(wallet.initEmail(app, "ana@example.com"))
        val answer = last(wallet.verifyOtp(app, "ana@example.com", "000000", "56911111111"))
        assertEquals("MIS_TARJETAS_OTP_ERROR_401", answer.errorText)
        assertEquals(null, TokenStorage(app).getWompayXAuthorization())
    }
}
