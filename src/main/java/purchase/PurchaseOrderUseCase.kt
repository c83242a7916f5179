package purchase

import app.checkout.model2.Purchase
import app.factory.DialogFactory
import kotlinx.coroutines.flow.Flow
import state.LoadState
import app.request.RequestFactory

/**
 * Delegates the creation of a purchase order to the repository.
 */
class PurchaseOrderUseCase(private val repository: RequestFactory) : DialogFactory {

    /**
     * Returns the repository's flow as is, adding no states or error handling.
     */
    override fun create(token: String, purchase: Purchase): Flow<LoadState> {
        return repository.create(token, purchase)
    }
}
