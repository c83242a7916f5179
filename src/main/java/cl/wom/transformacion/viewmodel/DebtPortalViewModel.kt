/*
 * Exposes two login-repository calls as LiveData streams, each emitting a loading state first and
 * then exactly one success or error ApiResponse. Debt-portal validation runs on the main
 * dispatcher and turns any exception into an error carrying its message. The login refresh runs on
 * the IO dispatcher; when it fails with an HTTP error, the error body is parsed into an SSO error
 * object, sent as an analytics event, and its status becomes the error message.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.errors.ErrorLoginRefreshSso
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ValidateDebtPortalRequest
import app.analytics.MarcasUtil
import app.common.ApiResponse
import app.common.ApiResponse.Factory
import data.repository.LoginRepository
import com.google.gson.Gson
import retrofit2.HttpException

class DebtPortalViewModel(
        private val valRepo: LoginRepository,
) : BaseViewModel() {

    fun validateDebtPortal(token: String, request: ValidateDebtPortalRequest?): LiveData<ApiResponse<Any?>> = liveData(
            viewModelScope.coroutineContext + Dispatchers.Main
    ) {
        emit(Factory.loading(null))
        try {
            // A null request throws here inside the try, so it ends as an error emission instead
            // of escaping the liveData builder.
            val response = valRepo.validateDebtPortal(token, request!!)
            emit(Factory.success(response))
        }
        catch (ex: Exception) {
            // When the exception has no message, the fixed fallback text is emitted instead.
            emit(Factory.error(null, ex.message ?: "Error Occurred!"))
        }
    }

    fun sendImapiRequest(request: Any, imapiKey: String,
                         context: Context): LiveData<ApiResponse<Any?>> = liveData(
            viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(Factory.loading(null))
        try {
            val respuesta = valRepo.refreshLogin(request, imapiKey)

            emit(Factory.success(respuesta))
        } catch (ex: HttpException) {
            try {
                val gson = Gson()

                // The error body carries the SSO error, reported as an expired-token event
                val response = ex.response()!!.errorBody()!!.charStream().readText()
                val errorObj: ErrorLoginRefreshSso = gson.fromJson(
                        response,
                        ErrorLoginRefreshSso::class.java
                )
                    MarcasUtil.sendErrorSsoEvent("SSO_TOKEN_VENCIDO", errorObj, context)
                // The emitted message is only the parsed status field rendered as text.
                emit(Factory.error(null, "${errorObj.status}"))
            } catch (ex2: Exception) {
                // Reached if the error body is absent or unparsable; a parse message "x" with HTTP
                // code 401 yields "Error Occurred! x401 ".
                emit(
                    Factory.error(
                        null,
                        "Error Occurred! ${ex2.message}${ex.code()} "
                    )
                )
            }
        } catch (ex: Exception) {
            // Non-HTTP failures (for example, network errors) use an empty string when the
            // exception has no message.
            emit(Factory.error(null, "Error Occurred! ${ex.message ?: ""} "))
        }
    }
}
