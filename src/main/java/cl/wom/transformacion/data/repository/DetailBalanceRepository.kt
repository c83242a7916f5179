/*
 * Fetches one line's detailed balance from api.service on Dispatchers.IO and returns the awaited
 * body.
 */
package cl.wom.transformacion.data.repository

import android.content.Context
import app.billing3.WomApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** The subscriber's detailed balance from the selfcare services. */
class DetailBalanceRepository(private val api: WomApiRepository) {

    /**
     * The token, channel and phoneNumber reach getDetailedBalance in the same order.
     */
    suspend fun getDetailBalance(context: Context, token: String, channel: String, phoneNumber: String) =
        withContext(Dispatchers.IO) { api.service.getDetailedBalance(token, channel, phoneNumber).await() }
}
