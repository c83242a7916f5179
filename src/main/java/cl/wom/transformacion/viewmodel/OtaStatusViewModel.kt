/*
 * Exposes a LiveData stream on the IO dispatcher that sends an OTA command through the
 * help-section repository. It emits loading, gets a token for the "ota_status" key, then emits the
 * repository response as success.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.liveData
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.helpsection.data.remote.ApnRequest
import cl.wom.transformacion.data.repository.HelpSectionRepository
import app.common.ApiResponse

class OtaStatusViewModel(
    private val repository: HelpSectionRepository,
) : BaseViewModel() {
    fun requestOtaStatus(
        request: ApnRequest,
        context: Context,
    ) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        // The token lookup runs outside the try, so its failures are not turned into an error response
        val validToken: String = getValidTokenFireBase(context, "ota_status")
        try {
            val response =
                repository.sendOtaCommand(apnRequest = request, idToken = validToken)
            emit(ApiResponse.success(data = response))
        } catch (exception: Exception) {
            // Repository failures, unlike token failures, become an error state, with fixed text
            // when the exception has no message.
            emit(ApiResponse.error(null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
