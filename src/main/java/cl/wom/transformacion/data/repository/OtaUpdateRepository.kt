/*
 * Reads and updates a line's OTA state through api.service and reads network incidents through
 * api.backend. Every call runs on Dispatchers.IO and returns the awaited body.
 */
package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository
import cl.wom.transformacion.data.remote.model.womchekota.request.OtaUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** The line's over-the-air configuration state and its update, and the network incidents. */
class OtaUpdateRepository(private val api: WomApiRepository) {

    /**
     * The token comes before the msisdn.
     */
    suspend fun getOtaStatus(token: String, msisdn: String) =
        withContext(Dispatchers.IO) { api.service.getOtaStatus(token, msisdn).await() }

    /**
     * The request comes first and the msisdn last, the same order as in updateOtaStatus.
     */
    suspend fun sendOtaUpdate(request: OtaUpdateRequest, token: String, msisdn: String) =
        withContext(Dispatchers.IO) { api.service.updateOtaStatus(request, token, msisdn).await() }

    /**
     * Takes no msisdn and reads from api.backend.
     */
    suspend fun getNetworkIncidents(token: String) =
        withContext(Dispatchers.IO) { api.backend.getNetworkIncidents(token).await() }
}
