package form

import android.content.Context
import androidx.lifecycle.liveData
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.FormRepository
import fenvoza.FormRequest
import kotlinx.coroutines.Dispatchers

/**
 * A line's carrier-billing purchase history (the Spotify history screen): loading first, then the
 * history read with the historial_servicios service token, or the error's message.
 */
class FormViewModel(private val repository: FormRepository) : BaseViewModel() {

    fun fetchHistory(context: Context?, request: FormRequest) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val token = getValidTokenFireBase(context, "historial_servicios")
            emit(ApiResponse.success(repository.submitForm(token, request)))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
