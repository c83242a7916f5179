/*
 * Wraps migration, plan-change, VDI and locked-customer calls. Each one runs on Dispatchers.IO and
 * awaits a call on either api.service or api.backend. A non-2xx reply reaches the caller as a
 * retrofit2 HttpException. The methods do not share one argument order. Some take the token first
 * and others take it after the request, and each passes its arguments to the service in the order
 * it receives them. Changing a signature therefore means checking the matching service method.
 */
package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.VerificarCodigoRequest
import cl.wom.transformacion.appwommobile.vdi.model.json.claim.FormClaimRequest
import cl.wom.transformacion.model.migracion.ConvertiaCallRequest
import cl.wom.transformacion.model.migracion.MigracionOnlineRequest
import cl.wom.transformacion.model.migracion.MigrationRutRequest
import cl.wom.transformacion.model.vdi.InitVDIRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lockedcustomer.AttachmentData
import retrofit2.await

/**
 * Migration to a plan and change of plan: offers, RUT evaluation, online hiring, identity check
 * (VDI), the locked-customer register and the activation code.
 */
class MigrationRepository(private val api: WomApiRepository) {

    /**
     * Takes only the token and sends no request body.
     */
    suspend fun getMigrationOffers(token: String) =
        withContext(Dispatchers.IO) { api.service.getMigrationOffers(token).await() }

    /**
     * Token first, then the MigrationRutRequest, the same order as in the service call.
     */
    suspend fun validateMigrationRut(token: String, request: MigrationRutRequest) =
        withContext(Dispatchers.IO) { api.service.validateMigrationRut(token, request).await() }

    /**
     * Request first, then the token.
     */
    suspend fun submitOnlineMigration(request: MigracionOnlineRequest, token: String) =
        withContext(Dispatchers.IO) { api.service.submitOnlineMigration(request, token).await() }

    /**
     * Uses api.backend. typeFlux, rut and token are passed in that order to
     * getBiometricTransactionStatus.
     */
    suspend fun getVdiStatus(typeFlux: String, rut: String, token: String) =
        withContext(Dispatchers.IO) { api.backend.getBiometricTransactionStatus(typeFlux, rut, token).await() }

    /**
     * Uses api.backend and sends the InitVDIRequest to initBiometricTransaction.
     */
    suspend fun initVdi(request: InitVDIRequest, token: String) =
        withContext(Dispatchers.IO) { api.backend.initBiometricTransaction(request, token).await() }

    /**
     * Uses api.backend with the token first and the FormClaimRequest second.
     */
    suspend fun submitClaim(token: String, request: FormClaimRequest) =
        withContext(Dispatchers.IO) { api.backend.submitFormClaim(token, request).await() }

    /**
     * Sends the ConvertiaCallRequest to backend.registerMigration, whose name differs from this
     * method's. The token comes first.
     */
    suspend fun placeConvertiaCall(token: String, request: ConvertiaCallRequest) =
        withContext(Dispatchers.IO) { api.backend.registerMigration(token, request).await() }

    /**
     * Uses api.backend. phoneNumber, token and channel are passed in that order.
     */
    suspend fun getSubscriberSegment(phoneNumber: String, token: String, channel: String) =
        withContext(Dispatchers.IO) { api.backend.getSubscriberSegment(phoneNumber, token, channel).await() }

    /**
     * Uses api.service. The line number goes before the token.
     */
    suspend fun validateLockedCustomer(phoneNumber: String, token: String) =
        withContext(Dispatchers.IO) { api.service.validateLockedCustomer(phoneNumber, token).await() }

    /**
     * Sends the AttachmentData to insertLockedCustomer.
     */
    suspend fun lockPhone(request: AttachmentData, token: String) =
        withContext(Dispatchers.IO) { api.service.insertLockedCustomer(request, token).await() }

    /**
     * Sends the SolicitarCodigoRequest to requestActivationCode.
     */
    suspend fun requestPlanCode(request: SolicitarCodigoRequest, token: String) =
        withContext(Dispatchers.IO) { api.service.requestActivationCode(request, token).await() }

    /**
     * Sends the VerificarCodigoRequest to verifyActivationCode.
     */
    suspend fun verifyPlanCode(request: VerificarCodigoRequest, token: String) =
        withContext(Dispatchers.IO) { api.service.verifyActivationCode(request, token).await() }
}
