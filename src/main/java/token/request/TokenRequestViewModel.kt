/*
 * Loads a request through the create flow of the injected DialogFactory, passing the token from
 * getTokenBFFRefresh, and publishes the outcome in state. Each emitted LoadState is handled on the
 * main thread. Loading passes through. Success resets the retry counter and republishes its value,
 * cast to RequestFailure, as a new Success. Errors go through retryOrFail, which keeps a retryable
 * error retryable three times and turns the fourth into ClientError (counts 0, 1 and 2 pass, 3
 * does not).
 */
package token.request

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.checkout.model2.Purchase
import app.factory.DialogFactory
import cl.wom.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orders.RequestFailure
import state.ErrorType as ErrorType2
import state.LoadState

class TokenRequestViewModel(private val useCase: DialogFactory) : BaseViewModel() {

    /**
     * Reset only by a success, so retries count across reload calls.
     */
    private var retryCount = 0

    private val maxRetries = 3

    val state: MutableStateFlow<LoadState?> = MutableStateFlow(null)

    private fun retryOrFail(errorState: LoadState.ErrorState) {
        state.value = when (errorState.errorType) {
            is ErrorType2.Retryable -> {
                if (retryCount < maxRetries) {
                    retryCount++
                    LoadState.ErrorState(errorState.errorType, data = errorState.data)
                } else {
                    LoadState.ErrorState(ErrorType2.ClientError, data = errorState.data)
                }
            }
            is ErrorType2.ClientError -> {
                errorState
            }
        }
    }

    private fun setFailure(failure: RequestFailure) {
        state.value = LoadState.Success(failure)
    }

    private fun handleAction(action: LoadState) {
        when (action) {
            is LoadState.Loading -> state.value = action
            is LoadState.Success<*> -> {
                retryCount = 0
                // Throws if the success value is not a RequestFailure.
                setFailure(action.value as RequestFailure)
            }
            is LoadState.ErrorState -> {
                retryOrFail(action)
            }
        }
    }

    fun load(context: Context, request: Purchase) {
        // Once a success is stored, load and reload do nothing for the rest of this ViewModel's
        // life.
        if (state.value is LoadState.Success<*>) return
        state.value = LoadState.Loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            useCase.create(getTokenBFFRefresh(context), request).collect {
                withContext(Dispatchers.Main) {
                    handleAction(it)
                }
            }
        }
    }

    fun reload(context: Context, request: Purchase) {
        load(context, request)
    }
}
