/*
 * Loads a balance detail through the use case and exposes it to a screen as state flows.
 * loadBalanceDetail checks resultState, marks it Loading, then on an IO coroutine gets a token and
 * collects the use case's flow. ResultObserver moves each emitted LoadState to the main thread,
 * where applyState sends it to handleSuccess or handleError. A success fills the promotional items
 * and the full plan list, and filterByType narrows that list into filteredItemsFlow. Errors clear
 * the items and count retries, so a run of retryable failures ends as a ClientError that blocks
 * further loads.
 */
package app.balance.detail

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.model.balance.BalanceDetail
import app.model.balance.BundleUiModel
import app.model.balance.PromotionalItem
import app.ui3.ViewHelpers
import cl.wom.core.viewmodel.BaseViewModel
import state.ErrorType
import state.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offers2.BalanceDetailUseCase
import obvora.BalanceDetailMapper

class BalanceDetailViewModel(
    private val useCase: BalanceDetailUseCase
) : BaseViewModel() {

    /**
     * Null until the first load. loadBalanceDetail reads this value to decide whether a new fetch
     * may start, so every state written here also gates later calls.
     */
    val resultState = MutableStateFlow<LoadState?>(null)
    val itemsState = MutableStateFlow<List<PromotionalItem>>(emptyList())

    /**
     * Every plan item from the last success. filterByType always filters this list, never the
     * filtered one, so switching categories never loses items.
     */
    private var allItems: List<BundleUiModel> = emptyList()

    private val filteredItemsState =
        MutableStateFlow<List<BundleUiModel>>(emptyList())

    val filteredItemsFlow =
        filteredItemsState.asStateFlow()

    private val loadingState = MutableStateFlow(false)

    private val loadingFlow =
        loadingState.asStateFlow()

    /**
     * Counts Retryable errors since the last success. handleSuccess resets it to zero.
     */
    private var retryCount = 0
    private val MAX_RETRIES = 4


    /**
     * The use case's flow is collected on Dispatchers.IO. Each value is switched to Main before
     * applyState, so every flow write below happens on the main thread.
     */
    private inner class ResultObserver :
        FlowCollector<LoadState> {

        override suspend fun emit(value: LoadState) {

            withContext(Dispatchers.Main) {

                applyState(value)

            }

        }

    }


    private fun applyState(state: LoadState) {

        when (state) {

            is LoadState.Loading -> {

                resultState.value = state

                // A new fetch clears the promotional items, so a stale list does not show while it
                // runs.
                itemsState.value = emptyList()

                loadingState.value = false

            }

            is LoadState.Success<*> -> {

                Log.i(
                    "RESULTADO_BALANCE_DETAIL",
                    state.value.toString()
                )

                // A Success emitted here must carry a BalanceDetail, or this cast throws.
                handleSuccess(state.value as BalanceDetail)

            }

            is LoadState.ErrorState -> {

                handleError(state)

            }

        }

    }



    private fun handleSuccess(balance: BalanceDetail) {
        retryCount = 0
        resultState.value = LoadState.Success(balance)
        val items = balance.promotionalData.map { with(ViewHelpers) { it.toDisplayModel() } }
        itemsState.value = items
        // Keeps the full plan list so that later filterByType calls can pick another category
        // without a refetch.
        allItems = with(BalanceDetailMapper) { balance.toPlanItems() }
        loadingState.value = true
        // Each success starts the filtered list on the data category.
        filterByType(FILTER_DATA)
    }



    private fun handleError(
        error: LoadState.ErrorState
    ) {

        val newError =

            when (error.errorType) {

                is ErrorType.Retryable -> {

                    // With MAX_RETRIES at 4, the first four Retryable errors stay Retryable
                    // (retryCount goes 1 to 4) and still allow a new load. The fifth becomes
                    // ClientError, which loadBalanceDetail then refuses.
                    if (retryCount < MAX_RETRIES) {

                        retryCount++

                        LoadState.ErrorState(

                            errorType = ErrorType.Retryable,

                            message = error.message

                        )

                    }

                    else {

                        LoadState.ErrorState(

                            errorType = ErrorType.ClientError,

                            message = error.message

                        )

                    }

                }


                is ErrorType.ClientError -> {

                    // A ClientError passes through unchanged and leaves retryCount as it is.
                    error

                }

            }


        resultState.value = newError

        // Only the promotional items are cleared. allItems and the filtered list keep what the
        // last success set.
        itemsState.value = emptyList()

        loadingState.value = false

    }

    fun filterByType(type: Int) {
        // Unknown types fall back to the data category. For example, 1 gives "MINUTOS", while 0 or
        // 7 give "DATOS". Before any success allItems is empty, so the result is an empty list.
        val category = when (type) {
            FILTER_DATA -> "DATOS"
            FILTER_MINUTES -> "MINUTOS"
            else -> "DATOS"
        }
        val filtered = allItems.filter { it.bucketType == category }
        filteredItemsState.value = filtered
    }


    fun load(context: Context) {

        loadBalanceDetail(context)

    }



    /**
     * Returns early while a fetch is Loading, once a Success is held or an error has become ClientError, so repeat calls
     * neither refetch loaded data nor retry a spent error. Null and Retryable states start a new
     * fetch.
     */
    fun loadBalanceDetail(context: Context) {

        val current = resultState.value

        if (current is LoadState.Success<*> || current is LoadState.Loading)
            return


        if (current is LoadState.ErrorState &&
            current.errorType is ErrorType.ClientError
        ) {

            return

        }


        // Set before launching, so a second call arriving before the coroutine runs sees Loading
        // and returns early.
        resultState.value = LoadState.Loading(null)


        viewModelScope.launch(Dispatchers.IO) {

            val token =

                getTokenBFFRefresh(context)


            val flow =

                useCase.fetch(
                    token,
                    true
                )


            // Collection runs until the use case's flow completes, and every emitted state goes
            // through ResultObserver.
            flow.collect(ResultObserver())

        }

    }
    companion object {
        private const val FILTER_DATA = 0
        private const val FILTER_MINUTES = 1
    }
}
