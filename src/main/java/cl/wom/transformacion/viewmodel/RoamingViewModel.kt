/*
 * Sends roaming service changes and fetches roaming setup details on the IO dispatcher. Each call
 * is exposed as LiveData that emits a loading state first, then a success or error ApiResponse.
 * Activation compares each toggle with its previous value and includes only the services whose
 * state changed, then picks a two-service or single-service request type. Both methods get a token
 * from getValidTokenFireBase before calling ServiceRequestRepository, so a failure there skips the
 * network call and emits an error.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.ServiceRequestRepository
import cl.wom.transformacion.model.roaming.RoamingActivationRequest
import cl.wom.transformacion.model.roaming.RoamingTwoActivationRequest
import enums.ServiceType
import cl.wom.transformacion.model.roaming.ServicioComplementario
import retrofit2.HttpException

class RoamingViewModel(private val repository: ServiceRequestRepository) : BaseViewModel() {

    /**
     * Each call returns a new LiveData whose block runs once it becomes active, so the request is
     * sent only while someone observes it.
     */
    fun requestRoamingActivation(
        context: Context,
        phone: String,
        datos: Boolean,
        previousDatos: Boolean,
        voz: Boolean,
        previousVoz: Boolean
    ): LiveData<ApiResponse<Any?>> {
        return liveData(Dispatchers.IO) {
            emit(ApiResponse.loading(null))
            try {
                val token = getValidTokenFireBase(context, "womvolution_011_roaming")
                var serviceComplementario: ServicioComplementario? = null
                var serviceComplementario2: ServicioComplementario? = null
                // A data service is added only when datos differs from previousDatos: datos=true
                // with previousDatos=false yields code "1", while datos=true with
                // previousDatos=true leaves it null.
                if (datos != previousDatos) {
                    serviceComplementario = if (datos) {
                        ServicioComplementario(ServiceType.DATOS.code(), "1", "N")
                    } else {
                        ServicioComplementario(ServiceType.DATOS.code(), "0", "N")
                    }
                }

                // Voice/SMS follows the same rule, using "1" when enabling and "0" when disabling.
                if (voz != previousVoz) {
                    serviceComplementario2 = if (voz) {
                        ServicioComplementario(ServiceType.VOZ_SMS.code(), "1", "N")
                    } else {
                        ServicioComplementario(ServiceType.VOZ_SMS.code(), "0", "N")
                    }
                }
                // Both services changed: send them together, otherwise send the single changed one
                var request: Any
                if (serviceComplementario != null && serviceComplementario2 != null) {
                    request = RoamingTwoActivationRequest(phone)
                    request.servicioComplementario.add(serviceComplementario)
                    request.servicioComplementario.add(serviceComplementario2)
                } else {
                    // If neither flag changed, RoamingActivationRequest(phone) is still sent, with
                    // servicioComplementario never assigned here.
                    request = RoamingActivationRequest(phone)
                    if (serviceComplementario != null) {
                        request.servicioComplementario = serviceComplementario
                    } else if (serviceComplementario2 != null) {
                        request.servicioComplementario = serviceComplementario2
                    }
                }
                val response = repository.sendRequest(request, token, "App")
                emit(ApiResponse.success(response))
            } catch (exception: HttpException) {
                emit(ApiResponse.error(null, exception.response()?.errorBody()?.string() ?: "Error Occurred!"))
            } catch (exception: Exception) {
                emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Fetches service details for the subscriber and roaming type with the same
     * loading/success/error sequence, but a single catch reports only the exception message.
     */
    fun requestRoamingSetup(
        context: Context,
        numeroSuscriptor: String,
        roamingType: String
    ): LiveData<ApiResponse<Any?>> {
        return liveData(Dispatchers.IO) {
            emit(ApiResponse.loading(null))
            try {
                val idFireBase = "womvolution_023_roaming"
                val token = getValidTokenFireBase(context, idFireBase)
                val response = repository.getServiceDetails(numeroSuscriptor, roamingType, token, "App")
                emit(ApiResponse.success(response))
            } catch (exception: Exception) {
                emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
            }
        }
    }
}
