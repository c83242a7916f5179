/*
 * Drives the phone-and-OTP sign-in through the Retrofit service that RetrofitProvider builds, with
 * BackendServer started before each test and its URL handed to the app under BackendUrl.PROPERTY.
 * The single test runs the calls in sequence: start the OTP login, send a wrong code, log in with
 * the right code, then trade the access token for a BFF session whose token TokenStorage must not
 * see as expired.
 */
package app.network2

import org.robolectric.RuntimeEnvironment
import app.auth2.TokenStorage
import cl.wom.multiproducto.data.remote.model.errors.ErrorLoginSso
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** Sign-in by phone and OTP through the app's Retrofit layer, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginAgainstBackendTest {

    @Before
    fun start() {
        BackendServer.start(0)
        // The URL is read only after start, so the property holds the address the server actually
        // has.
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
    }

    @After
    fun stop() {
        // Cleared so later tests in the same JVM do not pick up this server's URL.
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    @Test
    fun otpLoginGivesSessionAndWrongOtpIsRefused() {
        val api = RetrofitProvider.createService("URL_BASE_LOGIN_SSO")
        // execute() runs each call synchronously on the test thread, so every response is checked
        // in order without idling a looper.
        val init = api.initOtpLogin(InitLoginRequest("OtpInitRequestByPhoneNumber", "56911111111"), "key").execute()
        assertEquals(200, init.code())

        val wrong = api.loginOtp(OtpLoginRequest("OtpLoginRequestByPhoneNumber", "56911111111", "000000"), "key").execute()
        assertEquals(401, wrong.code())
        // Retrofit gives errorBody() only on a failed response, so the !! is reached only after
        // the 401 check passes.
        assertEquals("OTP is wrong", Gson().fromJson(wrong.errorBody()!!.string(), ErrorLoginSso::class.java).reason)

        // body() is non-null only for a successful response, so the !! also asserts that the right
        // code was accepted.
        val otp = api.loginOtp(OtpLoginRequest("OtpLoginRequestByPhoneNumber", "56911111111", "123456"), "key").execute().body()!!
        val bff = api.loginBff(AuthBffRequest(otp.accessToken!!, "APP")).execute().body()!!
        assertNotNull(bff.refreshToken)
        val storage = TokenStorage(RuntimeEnvironment.getApplication())
        assertFalse(storage.isExpired(bff.token))
    }
}
