/*
 * Fetches the line's purchase history from api.service on Dispatchers.IO and returns the awaited
 * body.
 */
package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository
import cl.wom.transformacion.data.remote.model.compras.ShoppingHistoryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** The line's purchases and top-ups. */
class ShoppingHistoryRepository(private val api: WomApiRepository) {

    /**
     * The request comes first, then the token and the channel, in the same order as in the service
     * call.
     */
    suspend fun getShoppingHistory(request: ShoppingHistoryRequest, token: String, channel: String) =
        withContext(Dispatchers.IO) { api.service.getShoppingHistory(request, token, channel).await() }
}
