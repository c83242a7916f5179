/*
 * Loads pickup stores through the use case and keeps them alongside the selected id and a flag
 * that decides whether the full list is shown. The display list and the chosen store are both
 * derived from those flows. load resets the items and the selection, cancels any running load,
 * fetches a token and passes each emitted result to handleResult on the main thread. retry repeats
 * the last load with the saved params and counts attempts, and a success resets that count.
 */
package app.items

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.checkout.StoreInfo
import app.checkout.usecase.ItemUseCase
import app.checkout.model.PickupStoresParams
import app.checkout.model.ItemsResult
import app.checkout.model.Store
import state.ErrorType as ErrorType2
import state.LoadState
import cl.wom.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemListViewModel(
    private val useCase: ItemUseCase
) : BaseViewModel() {

    private val state = MutableStateFlow<LoadState?>(null)

    private val items = MutableStateFlow<List<Store>>(emptyList())

    private val selectedId = MutableStateFlow<String?>(null)

    private val _loading = MutableStateFlow(false)

    val loading: StateFlow<Boolean> = _loading

    /**
     * Each item becomes a StoreInfo flagged when its storeId equals the selected id, so five items
     * with loading false yield three entries. Upstream stays active five seconds after the last
     * collector leaves, and the value is an empty list until then.
     */
    private val visibleItems: StateFlow<List<StoreInfo>> =
        combine(items, selectedId, loading) { list, selected, isLoading ->

            // Only the first three items are shown until loading is set
            val visible = if (isLoading) list else list.take(3)

            visible.map {
                StoreInfo(
                    it.storeId,
                    it.store,
                    it.storeAddress,
                    it.openingHours,
                    it.storeId == selected
                )
            }

        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    /**
     * The chosen store, kept current from the start so its value can be read before anyone
     * collects it: null when nothing is chosen or the chosen id is not in the current items.
     */
    private val chosenItem: StateFlow<Store?> =
        combine(items, selectedId) { list, id -> list.find { it.storeId == id } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun getState(): MutableStateFlow<LoadState?> = state

    fun getItemCount(): Int = items.value.size

    /**
     * Reads current values directly, so it works without a collector; null when nothing is
     * selected or the id is not in the list.
     */
    fun getSelectedItemData() =
        items.value.find { it.storeId == selectedId.value }

    fun getVisibleItems(): StateFlow<List<StoreInfo>> = visibleItems

    fun selectedStore(): StateFlow<Store?> = chosenItem

    fun showLoading() {
        _loading.value = true
    }

    /** A list opened again shows the first three items, until showLoading is called again. */
    fun onDialogDismissed() {
        _loading.value = false
    }

    fun load(
        context: Context,
        params: PickupStoresParams
    ) {

        // Saved so retry can repeat this exact request.
        paramsStore = params

        // Cleared first so stores from an earlier request are neither shown nor chosen while new
        // ones load.
        selectedId.value = null
        items.value = emptyList()

        state.value = LoadState.Loading(null)

        // Cancelling the previous job keeps an older request from overwriting this one's results.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {

            val token = getTokenBFFRefresh(context)

            // Results arrive on the IO dispatcher and are moved to Main before handleResult writes
            // the flows.
            useCase.delegateStores(token, params).collect { result ->

                withContext(Dispatchers.Main) {
                    handleResult(result)
                }
            }
        }
    }

    fun selectItem(id: String) {
        selectedId.value = id
    }

    private var retryCount = 0
    private val maxRetries = 3
    private var paramsStore: PickupStoresParams? = null
    private var loadJob: Job? = null

    fun retry(context: Context) {

        // Before any load there are no params, so retry does nothing.
        val params = paramsStore ?: return

        retryCount++

        load(context, params)
    }

    private fun handleResult(result: LoadState) {
        when (result) {
            is LoadState.Loading -> {
                state.value = result
            }

            is LoadState.Success<*> -> {
                // A success resets the counter, so later failures get the full number of retries
                // again.
                retryCount = 0
                state.value = result
                items.value = (result.value as ItemsResult).items
            }

            is LoadState.ErrorState -> {

                // Three retries give a retryCount of 3, so a retryable error from the third retry
                // is shown as a client error. Earlier errors pass through unchanged.
                val errorState = if (result.errorType is ErrorType2.Retryable && retryCount >= maxRetries) {

                    LoadState.ErrorState(
                        errorType = ErrorType2.ClientError,
                        data = result.data
                    )

                } else {
                    result
                }

                state.value = errorState
            }
        }
    }
}
