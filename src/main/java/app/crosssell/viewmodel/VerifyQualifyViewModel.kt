/*
 * Runs a qualification check through PoqUseCase and exposes its progress as a LoadState flow,
 * limiting retryable errors by how often the check was started. startVerifyQualify counts an
 * attempt and calls requestVerifyQualify. That call sets Loading, gets a BFF token on the IO
 * dispatcher and collects the use case's states. applyState handles each state on the main
 * dispatcher: it resets the count on success and sends errors through applyRetryState.
 */
package app.crosssell.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import cl.wom.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.ErrorType
import state.LoadState
import crosssellusecase.PoqUseCase

internal class VerifyQualifyViewModel(
    private val verifyQualifyUseCase: PoqUseCase
) : BaseViewModel() {

    /**
     * Raised only by startVerifyQualify and cleared on Success, so direct calls to
     * requestVerifyQualify are not counted.
     */
    private var attemptCount = 0
    private val maxAttempts = 3
    private var mutableState = MutableStateFlow<LoadState?>(null)

    val state: MutableStateFlow<LoadState?>
        get() = mutableState

    // A retryable error is reported as a client error once the attempt limit is reached
    private fun applyRetryState(state: LoadState.ErrorState) {
        // After the third start the count is 3, so a Retryable error becomes ClientError. After
        // two starts the count is 2 and the error passes through unchanged. Non-retryable errors
        // always pass through as received.
        val hasReachedRetryLimit =
            state.errorType is ErrorType.Retryable && attemptCount >= maxAttempts

        mutableState.value = if (!hasReachedRetryLimit) {
            state
        } else {
            LoadState.ErrorState(
                errorType = ErrorType.ClientError,
                message = state.message
            )
        }
    }

    private fun applyState(state: LoadState) {
        when (state) {
            is LoadState.Loading -> mutableState.value = state
            is LoadState.Success<*> -> {
                attemptCount = 0
                mutableState.value = state
            }
            is LoadState.ErrorState -> applyRetryState(state)
        }
    }

    fun startVerifyQualify(
        context: Context,
        sku: String,
        campaignCode: String
    ) {
        attemptCount++
        requestVerifyQualify(context, sku, campaignCode)
    }

    fun requestVerifyQualify(
        context: Context,
        sku: String,
        campaignCode: String
    ) {
        // Ignores calls while a request is in flight, including while the use case itself reports
        // Loading.
        if (mutableState.value is LoadState.Loading) return
        mutableState.value = LoadState.Loading(null)

        viewModelScope.launch(Dispatchers.IO) {
            val tokenBFF = getTokenBFFRefresh(context)
            verifyQualifyUseCase.submitPoq(
                token = tokenBFF,
                sku = sku,
                email = "",
                campaignCode = campaignCode
            ).collect(object : FlowCollector<LoadState> {
                override suspend fun emit(value: LoadState) {
                    withContext(Dispatchers.Main) {
                        applyState(value)
                    }
                }
            })
        }
    }
}
