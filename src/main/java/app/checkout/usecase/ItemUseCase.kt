/*
 * Declares the pick-up stores call, answered as a flow of load states.
 */
package app.checkout.usecase

import app.checkout.model.PickupStoresParams
import kotlinx.coroutines.flow.Flow
import state.LoadState

interface ItemUseCase {
    fun delegateStores(token: String, params: PickupStoresParams): Flow<LoadState>
}
