package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository as ApiRepository
import cl.wom.helpsection.data.remote.ApnRequest

class HelpSectionRepository(
    private val apiServices: ApiRepository
) {
    /**
     * Pass-through: the result and errors are those of ApiRepository.sendOtaCommand.
     */
    suspend fun sendOtaCommand(apnRequest: ApnRequest, idToken: String) =
        apiServices.sendOtaCommand(apnRequest, idToken)

}
