/*
 * Streams the load states of shipping methods for an order's parameters.
 */
package usecase

import app.checkout.model.OrderParams
import kotlinx.coroutines.flow.Flow
import state.LoadState

interface CheckoutUseCase {
    fun delegateShippingMethods(token: String, params: OrderParams): Flow<LoadState>
}
