/*
 * Forwards login, token, subscriber-segment, debt and streaming-hiring calls to an AuthApi. The
 * repository holds nothing but that source, so each caller supplies its own token or api key on
 * every call. Most methods return the API result without changing it. initLogin and otpLogin
 * instead cast the raw result to a response type and map it.
 */
package data.repository

import app.api2.AuthApi
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.multiproducto.data.remote.model.login.request.LogOutRequest
import cl.wom.multiproducto.data.remote.model.login.request.RequestAmazonHiring
import cl.wom.multiproducto.data.remote.model.login.request.RequestNetflixHiring
import cl.wom.multiproducto.data.remote.model.login.response.InitLoginResponse
import cl.wom.multiproducto.data.remote.model.login.response.OtpLoginResponse
import cl.wom.multiproducto.data.remote.model.login.response.toInitLogin
import cl.wom.multiproducto.data.remote.model.login.response.toOtpLogin
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ValidateDebtPortalRequest

class LoginRepository(
    private val source: AuthApi
) {
    /**
     * Passes the token and body straight to postAmazonContratacion and returns its result
     * unmapped.
     */
    suspend fun hireAmazon(token: String, body: RequestAmazonHiring) =
        source.postAmazonContratacion(token,body)

    suspend fun hireNetflix(token: String, body: RequestNetflixHiring) =
        source.postPurchaseNetflix(token, body)

    /**
     * Sends the request through getSubscriberSegment.
     */
    suspend fun getSubscriberSegment(phoneNumber: String, token: String, channel: String) =
        source.getSubscriberSegment(phoneNumber, token, channel)

    /**
     * Maps to getTokenAuthBFF, while refreshAuth and validateAuth map to getTokenDigitalApi and
     * postAuthBffLoginMobile.
     */
    suspend fun authenticate(body: AuthBffRequest) =
        source.getTokenAuthBFF(body)

    suspend fun refreshAuth(body: AuthBffRequest) =
        source.getTokenDigitalApi(body)

    suspend fun validateAuth(body: AuthBffRequest) =
        source.postAuthBffLoginMobile(body)

    suspend fun validateDebtPortal(token: String, body: ValidateDebtPortalRequest) =
        source.validateDebt(token, body)

    /**
     * Body comes before the api key here, unlike the hire calls' token, and the mapped result is
     * typed Any, so callers must cast it.
     */
    suspend fun initLogin(body: Any?, apiKey: String): Any {
        // If initOtpLogin returns anything other than an InitLoginResponse, null included, the
        // cast throws before any mapping happens.
        return (source.initOtpLogin(body, apiKey) as InitLoginResponse).toInitLogin()
    }

    suspend fun logOut(body: LogOutRequest, apiKey: String) =
        source.logOut(body, apiKey)

    suspend fun otpLogin(body: Any?, apiKey: String): Any {
        // Uses the same cast-then-map step as initLogin, so a result that is not an
        // OtpLoginResponse throws here.
        return (source.loginOtp(body, apiKey) as OtpLoginResponse).toOtpLogin()
    }

    /**
     * Unlike initLogin and otpLogin, the refresh result is returned raw, with no cast or mapping.
     */
    suspend fun refreshLogin(body: Any?, apiKey: String) =
        source.refreshLogin(body, apiKey)
}
