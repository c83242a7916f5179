package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** Complementary services of a line (roaming): the active ones of a service code, and changes. */
class ServiceRequestRepository(private val api: WomApiRepository) {

    suspend fun getServiceDetails(subscriber: String, serviceCode: String, token: String, channel: String) =
        withContext(Dispatchers.IO) {
            api.service.getActiveComplementaryServices(subscriber, serviceCode, token, channel).await()
        }

    suspend fun sendRequest(request: Any, token: String, channel: String) =
        withContext(Dispatchers.IO) { api.service.modifyComplementaryService(request, token, channel).await() }
}
