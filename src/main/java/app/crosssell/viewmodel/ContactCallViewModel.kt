package app.crosssell.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.domain.model.ContactCallRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.ErrorType
import state.LoadState
import crosssellusecase.ContactCallUseCase

/**
 * ViewModel for the contact call flow.
 *
 * ## Data flow
 *
 * 1. [startContactCall] is triggered and delegates to [requestContactCall].
 * 2. [requestContactCall] sets state to [LoadState.Loading].
 * 3. The injected [ContactCallUseCase] returns a flow of states for the request.
 * 4. The ViewModel forwards each state on the main dispatcher and updates its live status accordingly.
 *
 * ## Retry policy ([maxRetries] = 3)
 *
 * Only errors of type [ErrorType.Retryable] are eligible for retry.
 *
 * Behaviour by scenario:
 *
 * | Scenario | Outcome |
 * |---|---|
 * | [LoadState.Success] | Retry count reset; state becomes [LoadState.Success] |
 * | [ErrorType.ClientError] | [ErrorType.ClientError] emitted; no retry counted |
 * | [ErrorType.Retryable] and retry count < [maxRetries] (0, 1, 2) | Retry count incremented; [ErrorType.Retryable] state emitted |
 * | [ErrorType.Retryable] and retry count = [maxRetries] (3) | State becomes [LoadState.Error] with [ErrorType.ClientError] |
 *
 * The retry count is only reset by a successful contact call.
 *
 * ## Token source
 *
 * Requests are authenticated using a BFF refresh token obtained from
 * [getTokenBFFRefresh].
 */
internal class ContactCallViewModel(
    private val contactUseCase: ContactCallUseCase,
) : BaseViewModel() {

    private var mutableState = MutableStateFlow<LoadState?>(null)
    private var retryCount = 0
    private val maxRetries = 3

    val state: MutableStateFlow<LoadState?>
        get() = mutableState

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    /**
     * Initiates a contact call flow.
     *
     * @param context Android context used to read the auth token.
     * @param request Caller-supplied contact payload.
     */
    fun startContactCall(context: Context, request: ContactCallRequest) {
        requestContactCall(context, request)
    }

    /**
     * Triggers a contact call request and emits [LoadState.Loading].
     *
     * Does nothing once the call has succeeded or has failed with [ErrorType.ClientError].
     */
    fun requestContactCall(context: Context, request: ContactCallRequest) {
        val current = mutableState.value
        if (current is LoadState.Success<*>) return
        // Any non-retryable error, and a retryable one past the limit, is stored as ClientError by
        // applyRetryState, so either case blocks every later request.
        if (current is LoadState.ErrorState && current.errorType is ErrorType.ClientError) return

        mutableState.value = LoadState.Loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            val tokenBFF = getTokenBFFRefresh(context)
            contactUseCase.requestContactCall(tokenBFF, request)
                .collect(object : FlowCollector<LoadState> {
                    override suspend fun emit(value: LoadState) {
                        // Applying states on the main dispatcher keeps retryCount and mutableState
                        // updates on one thread even though the flow is collected on IO.
                        withContext(Dispatchers.Main) {
                            applyState(value)
                        }
                    }
                })
        }
    }

    // -------------------------------------------------------------------------
    // Internal state management
    // -------------------------------------------------------------------------

    /**
     * Applies a new [LoadState], resetting the retry count on success.
     */
    private fun applyState(state: LoadState) {
        when {
            state is LoadState.Success<*> -> {
                // Only success resets the count, so retryable errors add up across separate
                // requests.
                retryCount = 0
                mutableState.value = state
            }
            state is LoadState.ErrorState -> {
                applyRetryState(state)
            }
            else -> mutableState.value = state
        }
    }

    /** Counts a retryable error, or reports it as [ErrorType.ClientError] once [maxRetries] is reached. */
    private fun applyRetryState(state: LoadState.ErrorState) {
        val isRetryable = state.errorType is ErrorType.Retryable
        val effectiveErrorType = when {
            // Every non-retryable error type becomes ClientError and leaves retryCount unchanged.
            !isRetryable -> ErrorType.ClientError
            // Example: the first three retryable errors move retryCount from 0 to 1, 2 and 3 and
            // stay Retryable; the fourth finds retryCount equal to 3 and becomes ClientError.
            retryCount < maxRetries -> {
                retryCount++
                ErrorType.Retryable
            }
            else -> ErrorType.ClientError
        }
        // A new Error is built so the reported type can differ from the incoming one; the original
        // cause is kept.
        mutableState.value = LoadState.ErrorState(
            errorType = effectiveErrorType,
            message = state.message,
        )
    }
}
