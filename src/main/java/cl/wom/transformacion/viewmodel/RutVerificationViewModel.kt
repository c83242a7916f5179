/*
 * Calls order tracking for an order ID and RUT, authenticated with a Firebase token of the
 * tracking type, and reports the outcome through LiveData.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.TrackingRepository

class RutVerificationViewModel(
    private val repository: TrackingRepository
) : BaseViewModel() {

    /**
     * Runs on Dispatchers.IO once observed; emits loading, then one success or error.
     */
    fun validateRut(
        context: Context?,
        orderId: Int,
        rut: String
    ): LiveData<ApiResponse<Any?>> = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            // context may be null and is forwarded as it is to the token lookup.
            val token = getValidTokenFireBase(
                context = context,
                typeFireBase = "womvolution_40377_tracking"
            )

            val result = repository.trackOrder(orderId, rut, token)
            emit(ApiResponse.success(result))
        } catch (e: Exception) {
            // Any failure, including token retrieval, becomes a single error emission, with fixed
            // text when the message is null.
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
