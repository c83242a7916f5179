/*
 * Serves the item use case by passing the token and pickup params to the stores repository and
 * returning its load-state flow unchanged.
 */
package app.checkout.data

import app.checkout.repository.StoresRepository
import app.checkout.usecase.ItemUseCase
import state.LoadState
import app.checkout.model.PickupStoresParams
import kotlinx.coroutines.flow.Flow

class StoresRepositoryImpl(private val repository: StoresRepository): ItemUseCase {
    override fun delegateStores(
        token: String,
        params: PickupStoresParams
    ): Flow<LoadState> {
        return repository.getStores(token, params)
    }
}
