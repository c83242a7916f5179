/*
 * Runs five remote calls for a claim form and hands each result to the UI as a LiveData stream.
 * Each method uses the liveData builder on the IO dispatcher and emits a loading state. It then
 * gets a token from getValidTokenFireBase using its own key, calls one repository with that token,
 * and emits either success with the raw response or an error. The methods share no state, so each
 * call produces its own independent stream.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.BolsasRepository
import cl.wom.transformacion.data.repository.ClaimRepository
import cl.wom.transformacion.data.repository.ClientInformationRemoteRepository
import cl.wom.transformacion.data.repository.TrackingRepository
import cl.wom.transformacion.model.boleta.ClaimRequest

/**
 * The constructor takes four repositories. The two bag methods share bagsRepository, and each of
 * the other methods uses one repository of its own.
 */
class ClaimFormViewModel(
    private val customerInformationRepository: ClientInformationRemoteRepository,
    private val trackingRepository: TrackingRepository,
    private val bagsRepository: BolsasRepository,
    private val repository: ClaimRepository
) : BaseViewModel() {

    /**
     * Loads client information for phoneNumber with the channel fixed to "App". An exception from
     * either the token call or the repository call produces a single error emission.
     */
    fun fetchCustomerInfo(context: Context, phoneNumber: String): LiveData<ApiResponse<*>> {
        return liveData(Dispatchers.IO) {
            // Observers always see loading first, followed by exactly one success or one error.
            emit(ApiResponse.loading<Any>(null))
            try {
                val token = getValidTokenFireBase(context, "womvolution_008_info_cliente")
                val response = customerInformationRepository.loadClientInformation(context, token,
                    phoneNumber = phoneNumber, channel = "App")
                emit(ApiResponse.success(response))
            } catch (e: Exception) {
                // The null data and the fallback text make sure observers get a non-null message
                // even when the exception carries none.
                emit(ApiResponse.error<Any>(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Context is nullable here and is passed as it is to getValidTokenFireBase. Unlike
     * fetchCustomerInfo, this method prints the stack trace before emitting the error.
     */
    fun fetchTracking(
        context: Context?,
        channelIdentification: Int,
        rut: String
    ): LiveData<ApiResponse<*>> {
        return liveData(Dispatchers.IO) {
            emit(ApiResponse.loading<Any>(null))
            try {
                // The token has to be fetched first because trackOrder takes it as its last
                // argument. If the token call fails, no tracking request is made.
                val token = getValidTokenFireBase(context, "womvolution_40377_tracking")
                val response = trackingRepository.trackOrder(
                        channelIdentification,
                        rut,
                        token)
                emit(ApiResponse.success(response))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ApiResponse.error<Any>(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Fetches bag offers for one category, using the same flow as fetchTracking.
     */
    fun fetchConsumption(
        context: Context?,
        phoneNumber: String,
        offerCode:String,
        name:String
    ): LiveData<ApiResponse<*>> {
        return liveData(Dispatchers.IO) {
            emit(ApiResponse.loading<Any>(null))
            try {
                val token = getValidTokenFireBase(context, "womvolution_001_consumos")
                // The arguments map onto the repository's parameters: offerCode becomes categoryCode
                // and name becomes categoryName.
                val response = bagsRepository.getBolsasOffers(context, token ,phoneNumber = phoneNumber,channel = "App",
                        categoryCode = offerCode,
                        categoryName =name)
                emit(ApiResponse.success(response))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ApiResponse.error<Any>(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Loads plan categories for phoneNumber. "App" is passed by position, and phoneNumber is
     * passed by name.
     */
    fun fetchBags(
        context: Context?,
        phoneNumber: String
    ): LiveData<ApiResponse<*>> {
        return liveData(Dispatchers.IO) {
            emit(ApiResponse.loading<Any>(null))
            try {
                val token = getValidTokenFireBase(context, "womvolution_035_categoria_bolsas")
                val response = bagsRepository.getPlanCategories(context, token, "App", phoneNumber = phoneNumber)
                emit(ApiResponse.success(response))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ApiResponse.error<Any>(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Forwards the request unchanged with the token and "App", and emits the repository's response
     * without inspecting it.
     */
    fun submitClaim(
        context: Context,
        request: ClaimRequest
    ): LiveData<ApiResponse<*>> {
        return liveData(Dispatchers.IO) {
            emit(ApiResponse.loading<Any>(null))
            try {
                val token = getValidTokenFireBase(context, "womvolution_008_info_cliente")
                val response = repository.submitClaim(request, token, "App")
                emit(ApiResponse.success(response))
            } catch (e: Exception) {
                emit(ApiResponse.error<Any>(null, e.message ?: "Error Occurred!"))
            }
        }
    }
}
