package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository
import cl.wom.transformacion.model.migracion.ConvertiaRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** The call-back request (contact centre integration) of the migration flow. */
class ConvertiaRepository(private val api: WomApiRepository?) {

    suspend fun sendConvertiaRequest(request: ConvertiaRequest, token: String) =
        withContext(Dispatchers.IO) { api!!.service.submitConversion(request, token).await() }
}
