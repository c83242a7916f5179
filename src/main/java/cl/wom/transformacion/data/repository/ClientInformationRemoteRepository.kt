/*
 * Two lookups of client information through api.service, each run on Dispatchers.IO and awaited,
 * so a non-2xx reply reaches the caller as a retrofit2 HttpException.
 */
package cl.wom.transformacion.data.repository

import android.content.Context
import app.billing3.WomApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** Client information by document (RUT) or by line. */
class ClientInformationRemoteRepository(private val api: WomApiRepository) {

    /**
     * Looks the client up by RUT. channel goes before rut in the service call.
     */
    suspend fun getClientInformation(context: Context?, token: String, channel: String, rut: String) =
        withContext(Dispatchers.IO) { api.service.getClientInformation(token, channel, rut).await() }

    /**
     * Looks the client up by line. The caller passes phoneNumber before channel, but the service
     * receives channel before phoneNumber.
     */
    suspend fun loadClientInformation(context: Context?, token: String, phoneNumber: String, channel: String) =
        withContext(Dispatchers.IO) { api.service.getClientInformationBySubscriber(token, channel, phoneNumber).await() }
}
