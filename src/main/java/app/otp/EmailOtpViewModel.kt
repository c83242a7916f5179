/*
 * Backs an email one-time-code screen: it loads the user's contact email, sends a code to an email
 * and verifies a typed code, publishing each outcome through LiveData. Before sending or
 * verifying, it gets a token from getValidTokenSSO, exchanges it through startAuthentication for a
 * session token and passes that as a "Bearer" header. verifyOtp reads the email LiveData, so
 * fetchEmail or setEmail must have delivered an address first.
 */
package app.otp

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import api.verification.ContactResponse
import app.common.ApiResponse
import app.emailverification.EmailVerificationRepository
import cl.wom.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

class EmailOtpViewModel(private val repository: EmailVerificationRepository) : BaseViewModel() {
    private val email = MutableLiveData<String>()
    private val showLoading = MutableLiveData<Boolean>()
    private val otpVerifying = MutableLiveData<Boolean>()
    private val emailResult = MutableLiveData<Any>()
    private val otpResult = MutableLiveData<Result<Any?>?>()
    private val loading = MutableLiveData<Boolean>()

    private var otp: String? = null




    fun fetchEmail(token: String): LiveData<ApiResponse<ContactResponse>> {
        // The builder runs on the IO dispatcher and emits loading before the request, so observers
        // see a loading state first.
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.loading(null))
            try {
                val authToken = "Bearer $token"
                val response = repository.getFenvoZaContact(authToken)

                // A null response or null email becomes an empty string, so the email LiveData
                // never holds null from this path.
                email.postValue(response?.email ?: "")
                emit(ApiResponse.success(response))
            } catch (e: HttpException) {
                // A 404 means the user has no email, so it emits success with null data instead of
                // an error; other HTTP codes emit an error whose message is the status code, such
                // as "500".
                if (e.code() == 404) {
                    Log.w("CB_Email", "User does not have an email associated (404)")
                    email.postValue("") // Ensure it's empty
                    emit(ApiResponse.success(null))
                } else {
                    emit(ApiResponse.error(null, e.code().toString()))
                }
            } catch (e: Exception) {
                emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }





    fun getEmail(): LiveData<String> = email
    fun getOtpResult(): LiveData<Result<Any?>?> = otpResult

    fun getLoading(): LiveData<Boolean> = loading

    fun showLoadingState() {
        showLoading.postValue(true)
    }

    fun hideLoadingState() {
        showLoading.postValue(false)
    }

    /**
     * With withLoading false, the loading flag is never set, but the finally block still sets it
     * to false.
     */
    fun requestOtp(context: Context, email: String, withLoading: Boolean = true) {
        if (withLoading)
        startLoading()


        viewModelScope.launch(Dispatchers.Main) {
            try {

                val accessToken = getValidTokenSSO(context)
                val authRes = repository.startAuthentication(accessToken)

                // A missing session token falls back to an empty string, so the request is sent as
                // "Bearer " and the repository decides the outcome.
                val sidToken = authRes?.token ?: ""
                val result = repository.sendOtpEmail("Bearer $sidToken", email)

                emailResult.value = result
            } catch (e: Exception) {
                emailResult.value = Result.failure<Any>(e)
            }finally {
            stopLoading()
            }
        }
    }

    fun setEmail(value: String?) {
        email.postValue(value)
    }

    fun startLoading() {
        loading.value = true
    }

    fun stopLoading() {
        loading.value = false
    }


    fun verifyOtp(context: Context, otp: String) {
        // email.value is read directly, and a value sent with postValue only appears here once the
        // main thread has applied it.
        val userEmail = email.value
        if (userEmail.isNullOrEmpty()) {
            otpResult.postValue(Result.failure<Any>(Exception("Email no disponible")))
            stopLoading()
            return
        }

        startLoading()
        otpVerifying.postValue(true)
        // Dispatchers.Main is needed because the value assignments here and in stopLoading require
        // the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val accessToken = getValidTokenSSO(context)
                val authRes = repository.startAuthentication(accessToken)
                val sidToken = authRes?.token ?: ""
                val result = repository.verifyEmailOtp("Bearer $sidToken", userEmail, otp)
                otpResult.value = result
            } catch (e: Exception) {
                otpResult.value = Result.failure<Any>(e)
            } finally {
                otpVerifying.value = false
                stopLoading()
            }
        }
    }


    /**
     * Only stores the code for getOtp; verifyOtp uses its own parameter, not this field.
     */
    fun setOtp(otp: String) {
        this.otp = otp
    }

    fun clearOtpResult() {
        // Posting null lets observers tell a cleared result from a success or failure.
        otpResult.postValue(null)
    }

    fun getOtp(): String? {
        return otp
    }

    fun getEmailOrEmpty(): String =
        email.value ?: ""

    fun getShowLoading(): LiveData<Boolean> = showLoading


}
