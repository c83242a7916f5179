/*
 * Lists a RUT's lines and fetches detailed traffic, each call awaited on Dispatchers.IO.
 */
package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** The customer's lines by RUT, and the detailed traffic records of a line. */
class RecordsRepository(private val api: WomApiRepository) {

    /**
     * token, channel and rut are passed in that order.
     */
    suspend fun getSubscriberAccounts(token: String, channel: String, rut: String) =
        withContext(Dispatchers.IO) { api.service.getSubscriberAccounts(token, channel, rut).await() }

    /**
     * request can be of any type and is converted to JSON before the call.
     */
    suspend fun getDetailedTraffic(token: String, channel: String, request: Any) =
        withContext(Dispatchers.IO) {
            // Gson serializes request to a tree, and asJsonObject requires an object. A null
            // request or a String gives a non-object, and asJsonObject throws
            // IllegalStateException before any call is made.
            api.service.getDetailedTraffic(token, channel, Gson().toJsonTree(request).asJsonObject).await()
        }
}
