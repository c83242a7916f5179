package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository
import app.remote2.SelfcareApiClient
import cl.wom.transformacion.model.migracion.ConvertiaRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** The call-back request (contact centre integration) of the migration flow. */
class ConvertiaRepository(private val api: WomApiRepository?) {

    /** Without a repository handed in (the migration steps give none), the selfcare client's. */
    suspend fun sendConvertiaRequest(request: ConvertiaRequest, token: String) =
        withContext(Dispatchers.IO) { (api ?: WomApiRepository(SelfcareApiClient.service)).service.submitConversion(request, token).await() }
}
