/*
 * Turns four remote calls into LiveData streams of ApiResponse. Each stream emits loading, then
 * either success with the repository result or error with a message. The catalog and detail calls
 * send the caller's token with a "Bearer " prefix and the fixed "APP" value. The linking and SSO
 * calls first fetch a token through inherited helpers. Every block runs on Dispatchers.IO inside
 * viewModelScope, so pending work is tied to this ViewModel's lifetime.
 */
package app.login

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.ApiResponse
import app.data.RemoteSource
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.transformacion.data.remote.model.misequipos.MisEquiposResponse
import cl.wom.transformacion.data.repository.PaymentRepository
import com.google.gson.Gson
import data.repository.LoginRepository
import retrofit2.HttpException

/**
 * repository serves the catalog and detail calls, valRepo the SSO authentication, and
 * misEquiposRepository the linking call.
 */
class LoginViewModel constructor(
    private val repository: RemoteSource,
    private val valRepo: LoginRepository,
    private val misEquiposRepository: PaymentRepository
) : BaseViewModel() {
    /**
     * The block runs on Dispatchers.IO within the viewModelScope context, so it starts when the
     * LiveData is observed.
     */
    fun fetchTokenStatus(token: String, status: Int) = liveData<ApiResponse<Any?>>(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        // Loading goes out first, so observers can show progress before the network call returns.
        emit(ApiResponse.loading(null))
        try {
            emit(
                ApiResponse.success(
                    repository.getDevicesCatalog("Bearer $token" , "APP" , status)
                )
            )
        } catch (exception: HttpException) {
            // Retrofit HTTP failures report only the status code as the message, so a 404 becomes
            // "404".
            emit(
                ApiResponse.error(
                    message = exception.code().toString(),
                    data = null
                )
            )
        } catch (exception: Exception) {
            // Any other failure without a message falls back to the fixed text.
            emit(
                ApiResponse.error(
                    message = exception.message ?: "Error Occurred!",
                    data = null
                )
            )
        }
    }

    /**
     * Follows the same flow as fetchTokenStatus, with the sku also passed to the detail call.
     */
    fun fetchSkuStatus(token: String, sku: String, status: Int) = liveData<ApiResponse<Any?>>(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(ApiResponse.loading(null))
        try {
            emit(
                ApiResponse.success(
                    repository.getDeviceDetail("Bearer $token" , "APP" , sku , status)
                )
            )
        } catch (exception: HttpException) {
            emit(
                ApiResponse.error(
                    message = exception.code().toString(),
                    data = null
                )
            )
        } catch (exception: Exception) {
            emit(
                ApiResponse.error(
                    message = exception.message ?: "Error Occurred!",
                    data = null
                )
            )
        }
    }

    fun linkMisEquipos(context: Context, phoneNumber: String) = liveData<ApiResponse<Any?>>(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(ApiResponse.loading(null))
        try {
            // A failure while getting the token lands in the same catch as a failed link call.
            val tokenBase64 = getValidTokenFireBase(context, "wom_40475_mis_equipos")
            emit(
                ApiResponse.success(
                    misEquiposRepository.linkMisEquipos(tokenBase64, phoneNumber)
                )
            )
        } catch (exception: Exception) {
            // This nested attempt reads the HTTP error body. Any failure in it goes to the inner
            // catch and yields a plain error.
            try {
                val gson = Gson()
                // The cast throws for non-HTTP exceptions, and the !! operators throw when the
                // response or body is missing.
                val errorBody = (exception as HttpException).response()!!.errorBody()!!.charStream().readText()
                // The body is parsed before the 409 check. A body that isn't JSON therefore goes
                // to the inner catch even for a 409.
                val response: MisEquiposResponse = gson.fromJson(errorBody, MisEquiposResponse::class.java)
                // On a 409 the parsed error body is delivered as a success
                if (exception.message?.contains("409") == true) emit(
                    ApiResponse.success(
                        response
                    )
                ) else emit(
                    ApiResponse.error(
                        message = exception.message ?: "Error Occurred!",
                        data = null
                    )
                )
            } catch (e: Exception){
                // Reports the outer exception's message, not the message of the parsing failure e.
                emit(
                    ApiResponse.error(
                        message = exception.message ?: "Error Occurred!",
                        data = null
                    )
                )
            }
        }
    }

    /**
     * Has no HttpException branch, so an HTTP failure reports Retrofit's full message, such as
     * "HTTP 401 ...", instead of just the code.
     */
    fun authenticateSso(context: Context) = liveData<ApiResponse<Any?>>(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(ApiResponse.loading(null))
        try {
            val tokenBase64 = getValidTokenSSO(context)
            emit(
                ApiResponse.success(
                    valRepo.authenticate(AuthBffRequest(tokenBase64, "APP"))
                )
            )
        } catch (exception: Exception) {
            emit(
                ApiResponse.error(
                    message = exception.message ?: "Error Occurred!",
                    data = null
                )
            )
        }
    }
}
