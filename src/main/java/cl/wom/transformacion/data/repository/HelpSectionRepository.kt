package cl.wom.transformacion.data.repository

import api.ApiRepository
import cl.wom.helpsection.data.remote.ApnRequest

class HelpSectionRepository(
    private val apiServices: ApiRepository
) {
    /**
     * Pass-through: the result and errors are those of ApiRepository.submitHelpSection.
     */
    suspend fun fetchHelpSection(request: ApnRequest, token: String) =
        apiServices.submitHelpSection(request, token)

}
