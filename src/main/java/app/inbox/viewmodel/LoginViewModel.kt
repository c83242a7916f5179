/*
 * Exposes three login calls to the UI, each wrapping a LoginRepository request in a liveData
 * builder that emits ApiResponse states. The block starts once the LiveData gains an active
 * observer and runs in the ViewModel's scope, so clearing the ViewModel cancels it. fetchToken and
 * loginSsoAlternate emit loading first; loginSso does not. Each failure becomes an error
 * ApiResponse, and the SSO calls read HTTP error bodies as ErrorLoginSso JSON for their reason
 * text.
 */
package app.inbox.viewmodel

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.errors.ErrorLoginSso
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import com.google.gson.Gson
import app.common.ApiResponse
import data.repository.LoginRepository
import kotlin.io.readText
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import kotlinx.coroutines.withContext

class LoginViewModel(private val repository: LoginRepository)
    : BaseViewModel() {

    /**
     * Only the repository call moves to IO, while the emits stay on Main. The error carries the
     * exception's message, or the fallback text when the message is null.
     */
    fun fetchToken(accessToken: String) = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(ApiResponse.factory.loading(null))
        try {
            val response =
                withContext(Dispatchers.IO) { repository.validateAuth(AuthBffRequest(accessToken, "APP")) }
            emit(ApiResponse.factory.success(response))
        } catch (e: Exception) {
            emit(ApiResponse.factory.error(null, message = e.message ?: "Error Occurred!"))
        }
    }


    fun loginSso(request: Any, imapiKey: String) =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            try {
                val response = repository.initLogin(request,imapiKey)
                emit(ApiResponse.factory.success(response))
            } catch (e: HttpException) {
                try {
                    // The !! checks throw if Retrofit gave no response or error body. That, or
                    // unparseable JSON, lands in the inner catch, which appends the exception text
                    // right after the fallback.
                    var errorLogin =
                        Gson().fromJson(e.response()!!.errorBody()!!.charStream().readText(),
                            ErrorLoginSso::class.java)
                    emit(ApiResponse.factory.error(null, message = errorLogin.reason
                        ?: "Error Occurred!"))
                } catch ( e: Exception){
                    emit(ApiResponse.factory.error(null, message ="Error Occurred!"+(e.message)))
                }

            }
            catch (e: Exception) {
                emit(ApiResponse.factory.error(null, message ="Error Occurred!"))
            }
        }


    fun loginSsoAlternate(request: Any,imapiKey: String) =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))

            try {
                val response = repository.otpLogin(request,imapiKey)
                emit(ApiResponse.factory.success(response))

            } catch (e: HttpException) {
                try {
                    // The nullable body is passed on without !!, and Gson reads the stream
                    // directly. Any parse failure yields the fallback text, a space and the
                    // exception message.
                    val body = e.response()?.errorBody()
                    val gson = Gson()
                    val errorLogin =
                        gson.fromJson(body?.charStream(), ErrorLoginSso::class.java)
                    emit(
                        ApiResponse.factory.error(
                            null,
                            message = errorLogin.reason ?: "Error Occurred!"
                        )
                    )
                } catch ( e: Exception){
                    emit(ApiResponse.factory.error(null, message = "Error Occurred! ${e.message}"))
                }

            }catch(e: Exception)
            {
                emit(ApiResponse.factory.error(null, message = "Error Occurred!"))
            }
        }


}
