/*
 * Loads the available campaigns in the background and publishes each load step to the `state` flow
 * on the main thread. `fetchToken` gets a token, collects the use case's flow and passes each
 * emission to `processState`. Error states go through `handleLoading`, which counts retryable
 * errors and reports them as client errors once `retryCount` reaches `maxRetries`.
 */
package app.login2

import android.content.Context

import androidx.lifecycle.viewModelScope

import app.campaign.AvailableCampaigns
import usecase.CampaignUseCase

import state.ErrorType
import state.LoadState

import cl.wom.core.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TokenViewModel(
    private val useCase: CampaignUseCase
) : BaseViewModel() {

    private var retryCount = 0
    private val maxRetries = 3
    val state = MutableStateFlow<LoadState?>(null)

    fun start(context: Context) {
        fetchToken(context)
    }

    fun fetchToken(context: Context) {
        // Once a success is stored, later calls return without reloading, while a stored Loading
        // or error state lets a new fetch start.
        if (state.value is LoadState.Success<*>) return
        state.value = LoadState.Loading(null)

        viewModelScope.launch(Dispatchers.IO) {
            val token = getTokenBFFRefresh(context)
            useCase.fetchAvailableCampaigns(token).collect {
                // The flow is collected on the IO dispatcher, but `state` is only written on the
                // main dispatcher.
                withContext(Dispatchers.Main) {
                    processState(it)
                }
            }
        }
    }

    private fun processState(state: LoadState) {

        when (state) {
            is LoadState.Loading -> {
                this.state.value = state
            }
            is LoadState.Success<*> -> {
                // A success resets the counter, so failures after it get the full retry allowance
                // again.
                retryCount = 0
                showError(state.value as AvailableCampaigns)
            }
            is LoadState.ErrorState -> handleLoading(state)
        }
    }

    // Retryable errors stay retryable until maxRetries is reached, then turn into client errors.
    private fun handleLoading(error: LoadState.ErrorState) {

        val showError = when (error.errorType) {
            is ErrorType.Retryable -> {
                // With `maxRetries` 3, the first three retryable errors raise `retryCount` to 1, 2
                // and 3 and stay retryable, and the fourth is reported as a client error.
                if (this.retryCount < this.maxRetries) {
                    this.retryCount++
                    LoadState.ErrorState(ErrorType.Retryable, error.data, error.message)
                } else {
                    LoadState.ErrorState(ErrorType.ClientError, error.data, error.message)
                }
            }
            is ErrorType.ClientError -> {
                error
            }
        }

        state.value = showError
    }

    private fun showError(campaigns: AvailableCampaigns) {
            state.value = LoadState.Success(campaigns)
    }
}
