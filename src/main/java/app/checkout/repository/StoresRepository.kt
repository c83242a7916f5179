package app.checkout.repository

import app.checkout.model.PickupStoresParams
import kotlinx.coroutines.flow.Flow
import state.LoadState

/** Pick-up stores of a new-line order, as load states. */
interface StoresRepository {
    fun getStores(token: String, params: PickupStoresParams): Flow<LoadState>
}
