package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository as ApiRepository
import cl.wom.transformacion.model.boleta.ClaimRequest

class ClaimRepository(
    private val apiServices: ApiRepository
) {
    /**
     * Forwards body, token and channel in the same order ApiRepository.submitClaim takes them.
     */
    suspend fun submitClaim(requestBody: ClaimRequest, token: String, channel: String) =
        apiServices.submitClaim(requestBody, token, channel)
}
