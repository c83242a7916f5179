package repository

import kotlinx.coroutines.flow.Flow
import state.LoadState

/**
 * Source of the plan's balance detail: Loading, then a Success carrying a BalanceDetail, or an
 * ErrorState.
 */
interface HttpClient {
    fun loadBalanceDetails(token: String, withPlanesMasDetails: Boolean): Flow<LoadState>
}
