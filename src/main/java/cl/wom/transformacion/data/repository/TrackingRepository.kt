/*
 * Fetches the state of a RUT's orders from api.service on Dispatchers.IO and returns the awaited
 * body.
 */
package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository
import cl.wom.transformacion.data.remote.model.tracking.TrackingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** The state of the customer's orders (dispatch tracking) by RUT. */
class TrackingRepository(private val api: WomApiRepository) {

    /**
     * Builds the TrackingRequest from recordQuantity and rut, and the service receives the token
     * before it.
     */
    suspend fun trackOrder(recordQuantity: Int, rut: String, token: String) =
        withContext(Dispatchers.IO) { api.service.getTrackingInfo(token, TrackingRequest(recordQuantity, rut)).await() }
}
