package data.repository

import app.api2.AuthApi
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.multiproducto.data.remote.model.login.request.LogOutRequest
import cl.wom.multiproducto.data.remote.model.login.request.RequestAmazonHiring
import cl.wom.multiproducto.data.remote.model.login.request.RequestNetflixHiring
import cl.wom.multiproducto.data.remote.model.login.response.toInitLogin
import cl.wom.multiproducto.data.remote.model.login.response.toOtpLogin
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ValidateDebtPortalRequest

/**
 * Every call forwards straight to AuthApi with no error handling, so failures propagate to the
 * caller.
 */
class LoginRepository(
    private val source: AuthApi
) {
    suspend fun hireAmazon(token: String, body: RequestAmazonHiring) =
        source.postAmazonHiring(token,body)

    suspend fun hireNetflix(token: String, body: RequestNetflixHiring) =
        source.postNetflixHiring(token, body)

    /**
     * Sends the request through refreshLogin.
     */
    suspend fun requestOtp(token: String, number: String, type: String) =
        source.refreshLogin(token,number,type)

    /**
     * Maps to fetchBffToken, while refreshAuth and validateAuth map to authenticateBff and
     * submitAuthBff.
     */
    suspend fun authenticate(body: AuthBffRequest) =
        source.fetchBffToken(body)

    suspend fun refreshAuth(body: AuthBffRequest) =
        source.authenticateBff(body)

    suspend fun validateAuth(body: AuthBffRequest) =
        source.submitAuthBff(body)

    suspend fun validateDebtPortal(token: String, body: ValidateDebtPortalRequest) =
        source.validateDebt(token, body)

    /**
     * Body comes before token here, unlike the hire calls, and the mapped result is typed Any, so
     * callers must cast it.
     */
    suspend fun initLogin(body: Any?, token: String): Any {
        return source.sendRequest(body, token).toInitLogin()
    }

    suspend fun logOut(body: LogOutRequest, token: String) =
        source.logOut(body, token)

    suspend fun otpLogin(body: Any?, token: String): Any {
        return source.fetchWithObject(body, token).toOtpLogin()
    }

    suspend fun getSessionData(body: Any?, token: String) =
        source.fetchWithObjectAlt(body, token)
}
