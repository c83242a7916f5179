/*
 * Wraps the typed code as a single Challenge holding its SHA-256 hex digest, sets the channel to
 * "app", emits loading, then sends the request with a view-model token to
 * repository.verifyPlanCode; the response is emitted as success, or any exception's message as an
 * error.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.Challenge
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.VerificarCodigoRequest
import hashing.Sha256Hasher

/**
 * MigracionViewModel.verifyContactCode: checks the code the user typed for the contact, sent as
 * its SHA-256 hex digest, like verifyPlanCode.
 */
internal class VerifyCodeFlow(
    val contact: String,
    val code: String,
    val viewModel: MigracionViewModel,
    val context: Context?
) : suspend (LiveDataScope<ApiResponse<SolicitarCodigoResponse>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<ApiResponse<SolicitarCodigoResponse>>) {
        val requestData = VerificarCodigoRequest()
        requestData.setContact(contact)
        requestData.setChannel("app")
        val challenge = Challenge()
        // The plain code is not put in the request; only its digest is.
        challenge.setCode(Sha256Hasher.toSha256Hex(code))
        requestData.setChallenge(mutableListOf(challenge))
        collector.emit(ApiResponse.factory.loading(null))
        try {
            // Asks for the token under the same key as RequestCodeFlow.
            val token = viewModel.callValidTokenFireBase(context, "solicitar_codigo_cambio_plan")
            collector.emit(ApiResponse.factory.success(viewModel.repository.verifyPlanCode(requestData, token)))
        } catch (e: Exception) {
            collector.emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
