/*
 * Forwards each device-insurance request to api.service on Dispatchers.IO and returns the awaited
 * body. A non-2xx reply is thrown as a retrofit2 HttpException. Every method takes the request
 * object first and the token second, in the same order as the service call.
 */
package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository
import cl.wom.transformacion.data.remote.model.seguros.CreditCheckRequest
import cl.wom.transformacion.data.remote.model.seguros.InfoInsuranceRequest
import cl.wom.transformacion.data.remote.model.seguros.OfferingInsuranceRequest
import cl.wom.transformacion.data.remote.model.seguros.ProcessAcceptaRequest
import cl.wom.transformacion.data.remote.model.seguros.request.GeneratePdfandOrderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** Device insurance: the customer's insurance, offers, credit check, acceptance and the order PDF. */
class InsuranceRepository(private val api: WomApiRepository) {

    /**
     * Sends the InfoInsuranceRequest to getInsuranceInfo unchanged.
     */
    suspend fun getInsuranceInfo(request: InfoInsuranceRequest, token: String) =
        withContext(Dispatchers.IO) { api.service.getInsuranceInfo(request, token).await() }

    /**
     * Sends the OfferingInsuranceRequest to getInsuranceOffering unchanged.
     */
    suspend fun getInsuranceOffering(request: OfferingInsuranceRequest, token: String) =
        withContext(Dispatchers.IO) { api.service.getInsuranceOffering(request, token).await() }

    /**
     * Sends the ProcessAcceptaRequest to processInsuranceAcceptance unchanged.
     */
    suspend fun processInsuranceAcceptance(request: ProcessAcceptaRequest, token: String) =
        withContext(Dispatchers.IO) { api.service.processInsuranceAcceptance(request, token).await() }

    /**
     * Sends the CreditCheckRequest to checkCredit unchanged.
     */
    suspend fun checkCredit(request: CreditCheckRequest, token: String) =
        withContext(Dispatchers.IO) { api.service.checkCredit(request, token).await() }

    /**
     * Sends the GeneratePdfandOrderRequest to the service's generatePdfAndOrder call, whose name
     * differs from this method's.
     */
    suspend fun generateOrderPdf(request: GeneratePdfandOrderRequest, token: String) =
        withContext(Dispatchers.IO) { api.service.generatePdfAndOrder(request, token).await() }
}
