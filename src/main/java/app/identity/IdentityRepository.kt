package app.identity

import app.auth.LoginBundleHelper as ApiKeyProvider
import app.billing3.WomApiRepository
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.IdentityInitRequest
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.IdentityInitResponse
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.LoginIdentityResponse
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.RegisterIdentityRequest
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.RegisterIdentityResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.await

/**
 * The card wallet's identity (e-mail + OTP) over the BFF SSO services, with the session's access
 * token. A non-2xx status reaches the caller as an HttpException.
 */
class IdentityRepository(private val api: WomApiRepository) {

    /** Sends the OTP to the e-mail that will hold the identity. */
    suspend fun initIdentity(accessToken: String, email: String): IdentityInitResponse =
        withContext(Dispatchers.IO) {
            api.backend.initIdentity("Bearer $accessToken", ApiKeyProvider.getKey(), IdentityInitRequest(email = email)).await()
        }

    /** Logs the identity in, with the previous X-Authorization when there is one. */
    suspend fun login(accessToken: String, xAuthorization: String?): LoginIdentityResponse =
        withContext(Dispatchers.IO) {
            val response = api.backend.loginIdentity("Bearer $accessToken", ApiKeyProvider.getKey(), xAuthorization)
            if (!response.isSuccessful) throw HttpException(response)
            response.body() ?: throw IllegalStateException("LoginIdentityResponse nulo")
        }

    /** Registers the e-mail for the line with the OTP it received. */
    suspend fun register(accessToken: String, mail: String, code: String, line: String): RegisterIdentityResponse =
        withContext(Dispatchers.IO) {
            api.backend.registerIdentity("Bearer $accessToken", ApiKeyProvider.getKey(), RegisterIdentityRequest(mail, code, line)).await()
        }
}
