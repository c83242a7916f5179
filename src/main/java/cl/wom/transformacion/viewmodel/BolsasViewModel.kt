/*
 * Fetches the bag categories of a phone line through BolsasRepository and returns each request as
 * a LiveData of ApiResponse. Both methods emit loading, get a token with getValidTokenFireBase and
 * call the repository on the IO dispatcher within viewModelScope. They then emit success with the
 * result, or an error with the exception message. Each call builds a new LiveData, so each
 * observed call runs its own request.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.BolsasRepository
import kotlinx.coroutines.Dispatchers

class BolsasViewModel(
    private val bolsasRepository: BolsasRepository
) : BaseViewModel() {

    /**
     * Obtiene las categorías de bolsas disponibles para la línea
     */
    fun loadBagCategories(context: Context?, phoneNumber: String): LiveData<ApiResponse<Any?>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Loading is emitted before the token lookup, so observers see it even when the token
            // step fails.
            emit(ApiResponse.loading(null))
            try {
                // The token is fetched inside the try, so a failure here becomes an error emission
                // and does not escape the builder.
                val authorization = getValidTokenFireBase(context, "womvolution_035_categoria_bolsas")
                val result = bolsasRepository.getPlanCategories(
                    context = context,
                    authorization = authorization,
                    channel = "App",
                    phoneNumber = phoneNumber
                )
                emit(ApiResponse.success(result))
            } catch (exception: Exception) {
                emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Versión alternativa de la consulta de categorías de bolsas para la línea
     */
    fun loadBagCategoriesAlt(context: Context?, phoneNumber: String): LiveData<ApiResponse<Any?>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.loading(null))
            try {
                // This variant uses its own token key and passes no channel to the repository.
                val authorization = getValidTokenFireBase(context, "womvolution_40393_categoria_bolsas")
                val result = bolsasRepository.getPromoPlanCategories(
                    context = context,
                    authorization = authorization,
                    phoneNumber = phoneNumber
                )
                emit(ApiResponse.success(result))
            } catch (exception: Exception) {
                // This path also prints the stack trace before emitting the error, which the first
                // method does not do.
                exception.printStackTrace()
                emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
            }
        }
}
