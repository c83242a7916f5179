/*
 * Loads a balance detail through BalanceDetailUseCase and publishes the load state and the mapped
 * promotional items as two state flows. A refresh is skipped once a success is held or a client
 * error has been reached, so both act as final states. The use case is collected on the IO
 * dispatcher, and each emission is applied on the main dispatcher. Retryable errors are counted
 * against maxRetries; once the limit is used up, the next one is turned into a client error. A
 * success resets the counter to zero.
 */
package session

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.model.balance.BalanceDetail
import state.ErrorType as ErrorType2
import state.LoadState
import app.ui3.ViewHelpers
import cl.wom.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offers2.BalanceDetailUseCase

class SessionViewModel(
    private val useCase: BalanceDetailUseCase
) : BaseViewModel() {

    /**
     * Null means no load has started yet.
     */
    val state = MutableStateFlow<LoadState?>(null)
    val items = MutableStateFlow<List<app.model.balance.PromotionalItem>>(emptyList())

    /**
     * Counts Retryable errors since the last success and carries over between refresh calls.
     */
    private var retryCount = 0
    private val maxRetries = 4

    fun refresh(context: Context) {
        refreshSession(context)
    }

    fun refreshSession(context: Context) {
        val current = state.value
        if (current is LoadState.Success<*>) return
        // A ClientError blocks every later refresh, including one reached by exhausting retries.
        if (current is LoadState.ErrorState && current.errorType is ErrorType2.ClientError) return

        // Loading is published before the coroutine starts, so observers see it at once.
        state.value = LoadState.Loading(null)

        viewModelScope.launch(Dispatchers.IO) {
            val token = getTokenBFFRefresh(context)
            useCase.fetch(token, false)
                .collect { s ->
                    withContext(Dispatchers.Main) { applyState(s) }
                }
        }
    }

    private fun applyState(s: LoadState) {
        when (s) {
            is LoadState.Loading -> {
                state.value = s
                items.value = emptyList()
            }
            is LoadState.Success<*> -> {
                // The success value is cast to BalanceDetail, and any other type throws
                // ClassCastException.
                handleSuccess(s.value as BalanceDetail)
            }
            is LoadState.ErrorState -> {
                handleRetry(s)
            }
        }
    }

    private fun handleRetry(s: LoadState.ErrorState) {
        val finalState = when (s.errorType) {
            is ErrorType2.Retryable -> {
                // With maxRetries 4, the first four Retryable errors raise retryCount from 0 to 4
                // and stay Retryable; the fifth becomes a ClientError.
                if (retryCount < maxRetries) {
                    retryCount++
                    LoadState.ErrorState(
                        errorType = ErrorType2.Retryable,
                        data = s.data
                    )
                } else {
                    LoadState.ErrorState(
                        errorType = ErrorType2.ClientError,
                        data = s.data
                    )
                }
            }

            is ErrorType2.ClientError -> s
        }

        state.value = finalState
        // Items are cleared on every error, so stale promotions from an earlier state are not
        // shown.
        items.value = emptyList()
    }

    private fun handleSuccess(c: BalanceDetail) {
        retryCount = 0
        state.value = LoadState.Success(c)
        // with(ViewHelpers) brings the toDisplayModel extension into scope for each promotional
        // entry.
        items.value = c.promotionalData.map { with(ViewHelpers) { it.toDisplayModel() } }
    }
}
