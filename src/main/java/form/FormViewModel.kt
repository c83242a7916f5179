package form

import android.content.Context
import androidx.lifecycle.liveData
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.FormRepository
import fenvoza.FormRequest
import kotlinx.coroutines.Dispatchers

/**
 * The carrier-billing purchase history of a line (the subscription history screens).
 */
class FormViewModel(private val repository: FormRepository) : BaseViewModel() {

    /** Loading, then the history of the request's line and offer, or the error. */
    fun fetchHistory(context: Context?, request: FormRequest) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val token = getValidTokenFireBase(context, "historial_servicios")
            emit(ApiResponse.success(repository.getPurchaseHistory(token, request)))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
