/*
 * The view model serves customer data and auth outcomes to the UI. It loads two backend resources
 * through the inherited fetchDataWithCache, each under its own cache key and time limit. It
 * refreshes the auth token, putting a new token into state and turning failures into one-off
 * UiEvents on events. It encrypts URLs through a liveData builder that emits loading first, then
 * success or error.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import auth.TokenRefresher

import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.token.domain.model.AuthErrorType
import cl.wom.token.domain.model.AuthException
import cl.wom.transformacion.data.remote.model.multilinea.RespuestaMultilinea
import cl.wom.transformacion.data.repository.CustomerRepository
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.EncryptUrlRequest

import app.auth3.UiEvent
import app.common.ApiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ClientDataViewModel(
    private val repository: CustomerRepository
) : BaseViewModel() {

    private val tokenManager = TokenRefresher()
    /**
     * Starts as loading(null) and changes only when a refresh succeeds, because failures go to
     * events instead.
     */
    private val _state = MutableStateFlow<ApiResponse<String>>(ApiResponse.loading(null))
    val state: StateFlow<ApiResponse<String>> = _state

    /**
     * With one extra buffer slot and DROP_OLDEST, emit never suspends. If a second event arrives
     * before a collector takes the first, the older one is dropped, and since replay is zero,
     * events sent with no collector are lost.
     */
    private val _events = MutableSharedFlow<UiEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<UiEvent> = _events

    fun loadMultiline(context: Context): LiveData<ApiResponse<RespuestaMultilinea>> {
        // The lambda forwards the argument that fetchDataWithCache supplies straight to the
        // repository. A 1,200,000 ms limit is 1,200 seconds.
        return fetchDataWithCache(
            context = context,
            key = "bff_multiline",
            // 20 minutes
            ttlMs = 1_200_000L,
            apiCall = { repository.getSubscriberAccount(it) },
            responseClass = RespuestaMultilinea::class.java
        )
    }

    fun loadClientInfo(context: Context): LiveData<ApiResponse<ClientInformationResponse>> {
        return fetchDataWithCache(
            context = context,
            key = "bff_client_info",
            // 30 minutes
            ttlMs = 1_800_000L,
            apiCall = { repository.getCustomerInformation(it) },
            responseClass = ClientInformationResponse::class.java
        )
    }

    /**
     * Each failure maps to exactly one event, for example AuthErrorType.SessionExpired becomes
     * ShowSessionExpiredDialog. A non-auth exception with a null message shows "Unknown error".
     */
    fun refreshToken(context: Context) {
        viewModelScope.launch {
            tokenManager.refreshToken(context)
                .onSuccess { newToken ->
                    _state.value = ApiResponse.success(newToken)
                }
                .onFailure { error ->
                    when (error) {
                        is AuthException -> {
                            when (error.errorType) {
                                AuthErrorType.SessionExpired -> {
                                    _events.emit(UiEvent.ShowSessionExpiredDialog)
                                }
                                AuthErrorType.Darkside -> {
                                    _events.emit(UiEvent.ShowDarkSideEvent)
                                }
                                is AuthErrorType.GeneralError -> {
                                    // The explicit cast is needed because Kotlin cannot smart-cast
                                    // a property read from another module.
                                    _events.emit(UiEvent.ShowErrorDialog((error.errorType as AuthErrorType.GeneralError).error))
                                }
                            }
                        }

                        else -> {
                            _events.emit(UiEvent.ShowErrorDialog(error.message ?: "Unknown error"))
                        }
                    }
                }
        }
    }

    /**
     * The builder runs the repository call on the IO dispatcher and is cancelled along with
     * viewModelScope. Any exception is reported as an error with a null payload.
     */
    fun encryptUrl(request: EncryptUrlRequest) = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val response = repository.encryptUrl(request)
            emit(ApiResponse.success(response))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

}
