/*
 * Fetches purchase history on the IO dispatcher and exposes it as LiveData that emits loading,
 * then success with the repository response or an error with the exception message. A token from
 * getValidTokenFireBase is obtained first and passed to ShoppingHistoryRepository along with
 * "App".
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.remote.model.compras.ShoppingHistoryRequest
import cl.wom.transformacion.data.repository.ShoppingHistoryRepository

class ShoppingHistoryViewModel(private val repository: ShoppingHistoryRepository) : BaseViewModel() {

    /**
     * The nullable context is passed unchanged to getValidTokenFireBase.
     */
    fun requestShoppingHistory(context: Context?, request: ShoppingHistoryRequest): LiveData<ApiResponse<Any?>> {
        return liveData(Dispatchers.IO) {
            emit(ApiResponse.loading(null))
            try {
                val idFireBase = "womvolution_40346_historial_compras"
                val token = getValidTokenFireBase(context, idFireBase)
                val response = repository.getShoppingHistory(request, token, "App")
                emit(ApiResponse.success(response))
            } catch (exception: Exception) {
                emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
            }
        }
    }
}
