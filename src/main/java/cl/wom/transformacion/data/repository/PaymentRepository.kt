/*
 * Pages through a RUT's lines and lists a line's devices, each call awaited on Dispatchers.IO.
 */
package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** The customer's lines by page and the handsets of a line ("mis equipos"). */
class PaymentRepository(private val api: WomApiRepository) {

    /**
     * page and quantity are strings and are passed unparsed, after channel and rut.
     */
    suspend fun getSubscriberAccountsPaged(token: String, channel: String, rut: String, page: String, quantity: String) =
        withContext(Dispatchers.IO) { api.service.getSubscriberAccountsPaged(token, channel, rut, page, quantity).await() }

    /**
     * The token comes before the msisdn.
     */
    suspend fun getDevicesByMsisdn(token: String, msisdn: String) =
        withContext(Dispatchers.IO) { api.service.getDevicesByMsisdn(token, msisdn).await() }

    /**
     * Makes exactly the same call as getDevicesByMsisdn with the same arguments.
     */
    suspend fun linkMisEquipos(token: String, msisdn: String) = getDevicesByMsisdn(token, msisdn)
}
