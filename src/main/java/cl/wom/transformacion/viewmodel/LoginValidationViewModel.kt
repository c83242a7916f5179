/*
 * Wraps login repository calls in LiveData streams of ApiResponse, each emitting loading first,
 * then either success with the repository result or error with a message. Every stream runs in
 * viewModelScope's context and starts when observed; OTP hiring and SSO login run on Main, the two
 * imapi calls on IO. The imapi calls also read the HTTP error body as ErrorLoginSso to show its
 * reason. A verified flag is held per instance, read and set only through its accessors.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.errors.ErrorLoginSso
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.multiproducto.data.remote.model.login.request.RequestNetflixHiring
import com.google.gson.Gson
import data.repository.LoginRepository
import retrofit2.HttpException

class LoginValidationViewModel(private val valRepo: LoginRepository) : BaseViewModel() {
    private var verified = false

    fun getVerified() = verified

    fun setVerified(value: Boolean) {
        verified = value
    }

    fun submitOtp(token: String, offerId: String, otp: String) =
        liveData(context = viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(ApiResponse.loading(null))
            try {
                // The token goes as its own argument while offerId and otp travel together in the
                // request body.
                emit(ApiResponse.success(valRepo.hireNetflix(token, RequestNetflixHiring(offerId, otp))))
            } catch (exception: Exception) {
                emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    fun loginWithSso(context: Context)  = liveData(
        context = viewModelScope.coroutineContext + Dispatchers.Main
    ) {
        emit(ApiResponse.loading(null))
        try {
            // A failure while getting credentials also lands in the error branch below.
            val credentials = getValidTokenSSO(context)
            emit(ApiResponse.success(valRepo.authenticate(AuthBffRequest(credentials, "APP"))))
        } catch (exception: Exception) {
            emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    fun sendImapiRequest(
        request: Any,
        imapiKey: String
    ) = liveData(
        context = viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(ApiResponse.loading(null))
        try {
            val response = valRepo.initLogin(request, imapiKey)
            emit(ApiResponse.success(response))
        } catch (exception: HttpException) {
            try {
                // The !! calls throw when the response or its error body is absent; the inner
                // catch turns that into an error message.
                val errorString = exception.response()!!.errorBody()!!.charStream().readText()
                val errorParsed: ErrorLoginSso = Gson().fromJson(errorString, ErrorLoginSso::class.java)
                // A parsed body without reason falls back to the generic text.
                val displayErrorMsg = errorParsed.reason ?: "Error Occurred!"
                emit(ApiResponse.error(null, displayErrorMsg))
            } catch (e: Exception) {
                // Appends the exception message right after the text with no separator.
                emit(ApiResponse.error(null, "Error Occurred!${e.message}"))
            }
        } catch (exception: Exception) {
            // Non-HTTP failures drop their exception message, unlike submitOtp and loginWithSso.
            emit(ApiResponse.error(null, "Error Occurred!"))
        }
    }

    fun sendImapiRetry(
        request: Any,
        imapiKey: String
    ) = liveData(
        context = viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(ApiResponse.loading(null))
        try {
            val response = valRepo.otpLogin(request, imapiKey)
            emit(ApiResponse.success(response))
        } catch (exception: HttpException) {
            try {
                // Safe calls leave a nullable Reader, which is passed straight to Gson rather than
                // read into a string first.
                val errorString = exception.response()?.errorBody()?.charStream()
                val errorParsed = Gson().fromJson(errorString, ErrorLoginSso::class.java)
                val displayErrorMsg = errorParsed.reason ?: "Error Occurred!"
                emit(ApiResponse.error(null, displayErrorMsg))
            } catch (e: Exception) {
                // Same fallback as sendImapiRequest, but with a space before the exception
                // message.
                emit(ApiResponse.error(null, "Error Occurred! ${e.message}"))
            }
        } catch (exception: Exception) {
            emit(ApiResponse.error(null, "Error Occurred!"))
        }
    }

}
