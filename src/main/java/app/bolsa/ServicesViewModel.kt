package app.bolsa

import android.content.Context
import androidx.lifecycle.liveData
import app.common.ApiResponse
import app.credit.withInputValue
import cl.wom.transformacion.data.remote.model.credit.CreditRequestBody
import cl.wom.transformacion.data.repository.CreditRepository

class ServicesViewModel : BaseViewModel() {

    private val repository = CreditRepository()

    /**
     * Emits loading first, then exactly one success or error. Any exception from the body, token
     * or request becomes an error with a fallback message.
     */
    fun creditCheck(context: Context, inputValue: String) = liveData {
        emit(ApiResponse.loading(null))
        try {
            val requestBody = CreditRequestBody().withInputValue(inputValue)
            val response = repository.submitCreditRequest(requestBody, fetchValidToken(context, "engine_credit_check"))
            emit(ApiResponse.success(response))
        }catch (e: Exception){
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
