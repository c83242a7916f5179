/*
 * Exposes three remote lookups (roaming state, bolsa categories and bolsa offers) as LiveData.
 * Each one emits loading first and then exactly one success or error value. Every call first gets
 * a token from getValidTokenFireBase under its own key and passes it to a repository call. The
 * blocks run on Dispatchers.IO inside viewModelScope, so they start when observed and are
 * cancelled along with the ViewModel.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.BolsasRepository
import cl.wom.transformacion.data.repository.ServiceRequestRepository
import app.common.ApiResponse
import kotlinx.coroutines.Dispatchers

class DataPlanViewModel(
    private val bolsasRepository: BolsasRepository,
    private val roamingRepository: ServiceRequestRepository
) : BaseViewModel() {

    fun fetchRoamingState(
        context: Context,
        numeroSuscriptor: String,
        roamingType: String
    ): LiveData<ApiResponse<Any?>> {
        // Adding Dispatchers.IO keeps the token and repository work off the main thread, while the
        // viewModelScope context ties cancellation to this ViewModel.
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.loading(null))
            try {
                // The token request sits inside the try, so a token failure reaches observers as
                // an error value instead of escaping the block.
                val token = getValidTokenFireBase(context, "womvolution_023_roaming")
                val response =
                    roamingRepository.getServiceDetails(numeroSuscriptor, roamingType, token, "App")
                emit(ApiResponse.success(response))
            } catch (e: Exception) {
                // An exception with a null message still yields an error, using the fixed fallback
                // text.
                emit(ApiResponse.error(data = null, message = e.message ?: "Error Occurred!"))
            }

        }
    }

    fun fetchBolsasCategories(
        context: Context?,
        phoneNumber: String
    ): LiveData<ApiResponse<Any?>> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.loading(null))
            try {
                val token = getValidTokenFireBase(context, "womvolution_40393_categoria_bolsas")
                // Context may be null here and is passed unchanged to both the token lookup and
                // the repository.
                val response = bolsasRepository.getPromoPlanCategories(context, token, phoneNumber)
                emit(ApiResponse.success(response))
            } catch (e: Exception) {
                emit(ApiResponse.error(data = null, message = e.message ?: "Error Occurred!"))
            }

        }
    }


    fun fetchConsumos(
        context: Context?,
        phoneNumber: String,
        offerCode: String,
        name: String
    ): LiveData<ApiResponse<Any?>> {
        return liveData(context = viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.loading(null))
            try {
                val token = getValidTokenFireBase(context, "womvolution_001_consumos")
                bolsasRepository.getBolsasOffers(context, token, "App", phoneNumber, offerCode, name)
                    .also { response ->
                        emit(ApiResponse.success(response))
                    }
            } catch (exception: Exception) {
                emit(
                    ApiResponse.error(
                        data = null,
                        message = exception.message ?: "Error Occurred!"
                    )
                )
            }
        }
    }
}
