/*
 * requestContactCall takes a token and a ContactCallRequest and returns a Flow of LoadState
 * values.
 */
package crosssellusecase

import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.domain.model.ContactCallRequest
import kotlinx.coroutines.flow.Flow
import state.LoadState

interface ContactCallUseCase {
    fun requestContactCall(token: String, request: ContactCallRequest): Flow<LoadState>
}
