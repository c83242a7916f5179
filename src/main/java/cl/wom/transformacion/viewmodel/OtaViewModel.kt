/*
 * Exposes three remote operations as LiveData streams that run on the IO dispatcher. Each stream
 * first emits a loading state, then gets a token from BaseViewModel helpers, calls the repository,
 * and emits either a success holding the response or an error holding the exception message.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.liveData
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.remote.model.womchekota.request.OtaUpdateRequest
import cl.wom.transformacion.data.repository.OtaUpdateRepository
import app.common.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OtaViewModel(private val repository: OtaUpdateRepository) : BaseViewModel() {

    fun getOtaStatus(context: Context, msisdn: String) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val op = "ota_status"
            // The token is fetched on every call and tagged with the operation name, so status and
            // update requests each ask for their own labelled token.
            val token = getValidTokenFireBase(context, op)
            val response = repository.getOtaStatus(token, msisdn)
            emit(ApiResponse.success(response))
        } catch (exception: Exception) {
            // If the exception has a null message, the fixed fallback text is used, so observers
            // always get a non-null error message.
            emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    fun sendOtaUpdate(
        request: OtaUpdateRequest,
        context: Context,
        msisdn: String
    ) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val op = "ota_update"
            val token = getValidTokenFireBase(context, op)
            val response = repository.sendOtaUpdate(request, token, msisdn)
            emit(ApiResponse.success(response))
        } catch (exception: Exception) {
            emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    fun getIncident(
        context: Context
    ) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            // Unlike the other two methods, this token comes from getTokenBFFRefresh with no
            // operation name, and the block already runs on Dispatchers.IO.
            val token = withContext(Dispatchers.IO) {
                getTokenBFFRefresh(context)
            }
            val response = withContext(Dispatchers.IO) {
                repository.getNetworkIncidents(token)
            }
            emit(ApiResponse.success(response))
        } catch (exception: Exception) {
            emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
        }
    }
}
