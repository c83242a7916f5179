/*
 * Looks up a subscriber's segment for enrollment by phone number. startEnrollment returns a new
 * liveData that, once observed, runs on the main dispatcher and emits loading. It then gets a
 * Firebase token for the enrollment type, queries the repository with channel "App", and emits the
 * result as success or any exception as error.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.darkside.SuscriptorSegmentoObtenerOpResponse
import data.repository.LoginRepository

class EnrollmentViewModel(
    private val repository: LoginRepository
) : BaseViewModel() {

    fun startEnrollment(
        context: Context,
        phoneNumber: String
    ): LiveData<ApiResponse<SuscriptorSegmentoObtenerOpResponse?>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(ApiResponse.loading(null))
        try {
            // A token is requested on every call, and this must succeed before the segment query
            // runs.
            val token = getValidTokenFireBase(
                context = context,
                typeFireBase = "womvolution_017_enrolamiento"
            )

            val result = repository.getSubscriberSegment(
                phoneNumber = phoneNumber,
                token = token,
                channel = "App"
            )
            emit(ApiResponse.success(result))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
