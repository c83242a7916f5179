/*
 * Builds a LiveData stream on the IO dispatcher that emits a loading state, gets a Firebase token
 * and passes it with the phone to the repository's benefits call. It then emits that result as
 * success, or any exception as an error.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.liveData
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.BillingRepository
import app.common.ApiResponse

class NewsByLineViewModel(
    private val repository: BillingRepository,
) : BaseViewModel() {
    fun fetchNewsByLine(
        context: Context?,
        phone: String,
    ) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val token = getValidTokenFireBase(context, "news_por_linea")

            val billingReponse = repository.getBenefits(token, phone)
            billingReponse.let {
                emit(ApiResponse.success(data = billingReponse))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // A null exception message falls back to the fixed text, so the error state always
            // carries a message.
            emit(ApiResponse.error(null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
