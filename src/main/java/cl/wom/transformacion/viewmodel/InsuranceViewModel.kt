/*
 * Wraps five insurance repository calls as LiveData streams that report loading, then success or
 * error, to an observing UI. Every method runs the same steps in order: emit a loading state, get
 * a token from the inherited getValidTokenFireBase using a key specific to that method, pass the
 * token with the request body to InsuranceRepository, and emit the result. An exception in either
 * the token step or the repository call becomes one error emission.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.liveData
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.remote.model.seguros.CreditCheckRequest
import cl.wom.transformacion.data.remote.model.seguros.InfoInsuranceRequest
import cl.wom.transformacion.data.remote.model.seguros.OfferingInsuranceRequest
import cl.wom.transformacion.data.remote.model.seguros.ProcessAcceptaRequest
import cl.wom.transformacion.data.remote.model.seguros.request.GeneratePdfandOrderRequest
import cl.wom.transformacion.data.repository.InsuranceRepository

/**
 * Each method returns a fresh LiveData whose block runs on Dispatchers.Default once it is
 * observed, so calling a method again sends a new request instead of reusing an earlier result.
 */
class InsuranceViewModel(
    private val repository: InsuranceRepository
) :BaseViewModel() {

    fun getInsuranceInfo(context:Context, requestBody: InfoInsuranceRequest) = liveData(Dispatchers.Default) {
        // Loading is emitted before the try, so observers get a state change before any token or
        // network work starts, with no data attached.
        emit(ApiResponse.loading(null))
        try {
            // The token is fetched anew on every call. If this step throws, the repository is
            // never called and control goes straight to the catch branch.
            val tokenInsurance = getValidTokenFireBase(context,"consulta_seguro")
            val dataInsuranceInfo = repository.getInsuranceInfo(requestBody, tokenInsurance)
            emit(ApiResponse.success(dataInsuranceInfo))
        } catch (exception: Exception) {
            // When the exception has no message, the fixed fallback text is used. The data slot is
            // always null on error.
            emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    fun getInsuranceOffer(context:Context, requestBody: OfferingInsuranceRequest) = liveData(Dispatchers.Default) {
        emit(ApiResponse.loading(null))
        try {
            // Each method passes its own key string here. Changing a key changes which token this
            // call receives.
            val tokenInsurance = getValidTokenFireBase(context,"obtengo_oferta_seguro")
            val dataInsuranceOffering = repository.getInsuranceOffering(requestBody, tokenInsurance)
            emit(ApiResponse.success(dataInsuranceOffering))
        } catch (exception: Exception) {
            emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    fun processInsuranceAcceptance(context:Context, requestBody: ProcessAcceptaRequest) = liveData(Dispatchers.Default) {
        emit(ApiResponse.loading(null))
        try {
            val tokenAcceptance = getValidTokenFireBase(context,"process_acepta")
            val dataAcceptance = repository.processInsuranceAcceptance(requestBody, tokenAcceptance)
            emit(ApiResponse.success(dataAcceptance))
        } catch (exception: Exception) {
            emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    fun checkCredit(context:Context, requestBody: CreditCheckRequest) = liveData(Dispatchers.Default) {
        emit(ApiResponse.loading(null))
        try {
            // The same pattern applies here: the key is tied to this credit check, and the token
            // goes only to checkCredit.
            val tokenCredit = getValidTokenFireBase(context,"credit_check")
            val dataCredit = repository.checkCredit(requestBody, tokenCredit)
            emit(ApiResponse.success(dataCredit))
        } catch (exception: Exception) {
            emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    fun generatePdfAndOrder(context:Context, requestBody: GeneratePdfandOrderRequest) = liveData(Dispatchers.Default) {
        emit(ApiResponse.loading(null))
        try {
            val tokenPdf = getValidTokenFireBase(context,"generate_order_pdf_insurance")
            val dataPdf = repository.generateOrderPdf(requestBody, tokenPdf)
            // The repository result is emitted unchanged. The PDF and order response is not
            // processed here.
            emit(ApiResponse.success(dataPdf))
        } catch (exception: Exception) {
            emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
        }
    }

}
