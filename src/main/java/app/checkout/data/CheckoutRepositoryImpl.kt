/*
 * Exposes the checkout repository's shipping-methods flow through the use case interface, passing
 * token and params straight through and returning the load states unchanged.
 */
package app.checkout.data

import repository.CheckoutRepository
import usecase.CheckoutUseCase
import state.LoadState
import app.checkout.model.OrderParams
import kotlinx.coroutines.flow.Flow

class CheckoutRepositoryImpl(private val repository: CheckoutRepository): CheckoutUseCase {
    override fun delegateShippingMethods(token: String, params: OrderParams): Flow<LoadState> {
        return repository.getShippingMethods(token, params)
    }
}
