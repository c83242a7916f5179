/*
 * Builds a SolicitarCodigoRequest from the contact, media and contact type, emits loading, then
 * gets a token from the view model and passes both to repository.requestPlanCode; its response is
 * emitted as success, and any exception's message as an error.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoResponse

/**
 * MigracionViewModel.sendContactVerification: sends a verification code to the contact through
 * the given media, like requestPlanCode.
 */
internal class RequestCodeFlow(
    val contact: String,
    val media: String,
    val contactType: String,
    val viewModel: MigracionViewModel,
    val context: Context?
) : suspend (LiveDataScope<ApiResponse<SolicitarCodigoResponse>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<ApiResponse<SolicitarCodigoResponse>>) {
        // The request is filled before the loading state and outside the try, so only the token
        // lookup and the repository call are turned into error responses.
        val requestData = SolicitarCodigoRequest()
        requestData.setContact(contact)
        requestData.setMedia(media)
        requestData.setContactType(contactType)
        collector.emit(ApiResponse.factory.loading(null))
        try {
            val token = viewModel.callValidTokenFireBase(context, "solicitar_codigo_cambio_plan")
            collector.emit(ApiResponse.factory.success(viewModel.repository.requestPlanCode(requestData, token)))
        } catch (e: Exception) {
            // A null exception message becomes "Error Occurred!".
            collector.emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
