package app.api2

import cl.wom.multiproducto.data.remote.model.login.request.LogOutRequest
import cl.wom.multiproducto.data.remote.model.login.request.RequestNetflixHiring
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ValidateDebtPortalRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await
import retrofit2.awaitNullable

/**
 * Each call builds its service from the factory for that call's base URL, runs it on the IO
 * dispatcher and returns the parsed body.
 */
class AuthApi(private val serviceFactory: ServiceFactory) {

    suspend fun prodRequestOne(payload: Any?, token: String): Any? {
        var response: Any? = null
        withContext(Dispatchers.IO) {
            // await() throws HttpException on a non-2xx status, so failures reach the caller as
            // exceptions, not as a null result.
            response = serviceFactory.create("https://api-digital.carrier.example/prod/")
                .prodRequestOne(payload, token).await()
        }
        return response
    }

    suspend fun prodRequestTwo(payload: Any?, token: String): Any? {
        var response: Any? = null
        withContext(Dispatchers.IO) {
            response = serviceFactory.create("https://api-digital.carrier.example/prod/")
                .prodRequestTwo(payload, token).await()
        }
        return response
    }

    suspend fun prodCallWithPayload(payload: Any?, token: String): Any? {
        var response: Any? = null
        withContext(Dispatchers.IO) {
            response = serviceFactory.create("https://api-digital.carrier.example/prod/")
                .prodCallWithPayload(payload, token).await()
        }
        return response
    }

    // The logout call may come back without a body.
    suspend fun logOut(request: LogOutRequest?, token: String): Any? {
        var response: Any? = null
        withContext(Dispatchers.IO) {
            // awaitNullable() yields null for an empty body instead of throwing; error statuses
            // still throw.
            response = serviceFactory.create("https://api-digital.carrier.example/prod/")
                .logOut(request, token).awaitNullable()
        }
        return response
    }

    suspend fun validateDebtPortal(token: String, request: ValidateDebtPortalRequest?): Any? {
        var response: Any? = null
        withContext(Dispatchers.IO) {
            // Uses the host root without the prod/ path, unlike the calls above.
            response = serviceFactory.create("https://api-digital.carrier.example/")
                .validateDebtPortal(token, request).await()
        }
        return response
    }

    suspend fun submitNetflixHiring(token: String, request: RequestNetflixHiring?): Any? {
        var response: Any? = null
        withContext(Dispatchers.IO) {
            // Goes to a separate host from every other call here.
            response = serviceFactory.create("https://services.carrier.example/")
                .submitNetflixHiring(token, request).await()
        }
        return response
    }

}
