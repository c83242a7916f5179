/*
 * Runs an identity sign-in flow through IdentityRepository. Each public method returns a LiveData
 * that runs on the IO dispatcher inside viewModelScope, emits a loading state, and then emits a
 * success or an error ApiResponse. login tries a sign-in using the SSO access token and any stored
 * X-Authorization that has not expired. initEmail starts email verification, and verifyOtp
 * registers with the emailed code and saves the returned tokens. A shared loading flag links these
 * steps, and login checks it.
 */
package identity

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.auth2.TokenStorage
import app.auth5.LoginResult
import app.common.ApiResponse
import app.identity.IdentityRepository
import identity.mapping.fromInitResponse
import identity.mapping.fromLoginResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.IdentityInitResponse
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.LoginIdentityResponse
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.RegisterIdentityResponse
import retrofit2.HttpException

class AuthViewModel(
    private val identityRepository: IdentityRepository
) : BaseViewModel() {

    /**
     * initEmail sets this to true once its request starts. It is cleared when initEmail fails,
     * after any verifyOtp outcome, or by resetLoading. While it is true, login skips the network
     * and reports NeedsEmail.
     */
    private var loading = false

    fun initEmail(context: Context, email: String): LiveData<ApiResponse<LoginResult>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(ApiResponse.loading(null))
        try {
            // This is set before the request and stays true after a successful initEmail, until
            // verifyOtp or resetLoading clears it.
            loading = true
            val accessToken = getValidTokenSSO(context)
            val response: IdentityInitResponse = identityRepository.initIdentity(accessToken, email)

            emit(
                ApiResponse.success(
                    response.fromInitResponse(emailSent = email),
                ),
            )
        } catch (itn: HttpException) {
            loading = false
            // A 5xx status maps to a fixed key. For example, 503 gives IDENTITY_INIT_EMAIL_5XX,
            // while 400 gives "Error initEmail (400)".
            if (itn.code() in 500..599) {
                emit(ApiResponse.error(null, message = "IDENTITY_INIT_EMAIL_5XX"))
            } else {
                emit(ApiResponse.error(null, message = "Error initEmail (${itn.code()})"))
            }
        } catch (ex: Exception) {
            loading = false
            emit(ApiResponse.error(null, message = ex.message ?: "Error Occurred"))
        }
    }

    fun login(context: Context): LiveData<ApiResponse<LoginResult>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(ApiResponse.loading(null))

        // This check comes after the loading emit. Returning here ends the block without calling
        // the repository.
        if (loading) {
            emit(ApiResponse.success(LoginResult.NeedsEmail()))
            return@liveData
        }

        try {
            val accessToken = getValidTokenSSO(context)
            // Reutiliza el X-Authorization guardado solo si no ha expirado.
            val tokenStorage = TokenStorage(context)
            // This is null when nothing is stored or the stored value has expired, and the
            // repository login then receives null.
            val previousXAuthorization = tokenStorage
                .getWompayXAuthorization()
                ?.takeIf { !tokenStorage.isExpired(it) }

            val response: LoginIdentityResponse = identityRepository.login(
                accessToken = accessToken,
                xAuthorization = previousXAuthorization,
            )

            emit(
                ApiResponse.success(
                    response.fromLoginResponse(),
                ),
            )
        } catch (itn: HttpException) {
            when (itn.code()) {
                // A 404 is reported as a success, not an error, and sends the user to the email
                // step.
                404 -> emit(ApiResponse.success(LoginResult.NeedsEmail()))
                in 500..599 -> emit(ApiResponse.error(null, message = "IDENTITY_LOGIN_5XX"))
                else -> emit(ApiResponse.error(null, message = "Error identity/login (${itn.code()})"))
            }
        } catch (ex: Exception) {
            emit(ApiResponse.error(null, message = ex.message ?: "Error Occurred"))
        }
    }

    fun verifyOtp(
        context: Context,
        email: String,
        otp: String,
        line: String
    ): LiveData<ApiResponse<RegisterIdentityResponse>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(ApiResponse.loading(null))
        try {
            val accessToken = getValidTokenSSO(context)

            val response = identityRepository.register(
                accessToken = accessToken,
                mail = email,
                code = otp,
                line = line
            )
            // The tokens are stored before the success is emitted, so they are saved before
            // observers see the success.
            persistTokens(context, response)
            loading = false
            emit(ApiResponse.success(response))
        } catch (itn: HttpException) {
            loading = false
            // Only a 401 gets its own key. Every other HTTP code, and any non-HTTP exception
            // below, share the NON_401 key.
            val message = if (itn.code() == 401) {
                "MIS_TARJETAS_OTP_ERROR_401"
            } else {
                "MIS_TARJETAS_OTP_ERROR_NON_401"
            }
            emit(ApiResponse.error(null, message = message))
        } catch (ex: Exception) {
            loading = false
            emit(ApiResponse.error(null, message = "MIS_TARJETAS_OTP_ERROR_NON_401"))
        }
    }

    fun resetLoading() {
        loading = false
    }

    private fun persistTokens(context: Context, response: RegisterIdentityResponse) {
        val nextXAuthorization = response.xAuthorization
        val nextRefreshToken = response.refreshToken
        // Tokens are saved only when both values are non-blank. If either is null or blank,
        // nothing is written and any tokens already stored stay as they are.
        if (nextXAuthorization.isNullOrBlank() || nextRefreshToken.isNullOrBlank()) {
            return
        }
        TokenStorage(context).saveWompayTokens(nextXAuthorization, nextRefreshToken)
    }
}
