/*
 * Requests a plan-change code by SMS to the given msisdn and writes loading, then success or
 * error, into the calling liveData block.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoRequest
import app.common.ApiResponse

suspend fun LiveDataScope<ApiResponse<Any?>>.solicitarCodigoCoroutine(
    phone: String,
    viewModel: TransformationViewModel,
    context: Context?
) {
    val request = SolicitarCodigoRequest().apply {
        contact = phone
        media = "sms"
        contactType = "msisdn"
    }

    emit(ApiResponse.loading(null))

    try {
        // The token is fetched before the request is sent, and a failure in either step is caught
        // below as an error emission.
        val response = viewModel.repository.requestPlanCode(
            request,
            accessToken = viewModel.getValidTokenFireBase(context, "solicitar_codigo_cambio_plan"))
        emit(ApiResponse.success(response))
    } catch (e: Exception) {
        emit(ApiResponse.error(data = null, message = e.message ?: "Error Occurred!"))
    }
}
