/*
 * Turns a Purchase into a cart request, sends it with the token through CheckoutRepository, and
 * exposes the progress as a Flow of LoadState for callers to collect.
 */
package purchase

import app.checkout3.CheckoutRepository
import app.checkout.model2.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import state.ErrorType
import state.LoadState
import purchase2.toCartRequest
import purchase2.toOrderStatus
import app.request.RequestFactory

/**
 * Creates the order for a purchase, emitting a loading state first and mapping any failure to an error state.
 */
class PurchaseOrderRepository(private val dataSource: CheckoutRepository) : RequestFactory {

    override fun create(token: String, purchase: Purchase): Flow<LoadState> {

        return flow {
            emit(LoadState.Loading(null))
            val catRequest = purchase.toCartRequest()
            // Each value the createCart flow emits becomes one Success. A throw from toCartRequest
            // or createCart ends the flow, and the catch emits a Retryable error that uses a fixed
            // text when the exception has no message.
            dataSource.createCart(token, catRequest).collect {
                emit(LoadState.Success(it.toOrderStatus()))
            }
        }.catch { e ->
            emit(
                LoadState.ErrorState(
                    ErrorType.Retryable, message = e.message ?: "Error creating the order!"
                )
            )
        }
    }
}
