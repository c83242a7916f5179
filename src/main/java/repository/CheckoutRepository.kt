package repository

import app.checkout.model.OrderParams
import kotlinx.coroutines.flow.Flow
import state.LoadState

/** Shipping methods of a new-line order, as load states. */
interface CheckoutRepository {
    fun getShippingMethods(token: String, orderParams: OrderParams): Flow<LoadState>
}
