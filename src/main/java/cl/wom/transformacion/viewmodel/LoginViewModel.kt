/*
 * Logs the user out through the login repository and reports progress as LiveData of ApiResponse.
 * It emits a loading value first, then either success with the repository's response or an error
 * carrying a message.
 */
package cl.wom.transformacion.viewmodel

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import data.repository.LoginRepository
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.login.request.LogOutRequest
import kotlinx.coroutines.Dispatchers
import network.ErrorResponseMapper
import retrofit2.HttpException

class LoginViewModel(override val loginRepository: LoginRepository) : BaseViewModel() {
    fun logout(refreshToken: String, imapiKey: String) = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(ApiResponse.loading(null))

        // The refresh token is sent in the request's type field.
        val request = LogOutRequest(type = refreshToken)
        runCatching {
            loginRepository.logOut(request, imapiKey )
        }.onSuccess { response ->
            emit(ApiResponse.success(response))
        }.onFailure { exception ->
            val errorMessage = when (exception) {
                is HttpException -> {
                    // For HTTP failures the error body is mapped. If there is no response or no
                    // mapped message, a generic text is used instead.
                    val errorResponse = exception.response()?.let { ErrorResponseMapper.toErrorResponse(it) }
                    errorResponse?.message ?: "Error Occurred!"
                }
                is IllegalArgumentException -> exception.message ?: "Error Occurred!"
                else -> "Error Occurred! ${exception.message ?: ""}"
            }
            emit(ApiResponse.error(null, message = errorMessage))
        }
    }


}
