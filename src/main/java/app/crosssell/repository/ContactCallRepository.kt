package app.crosssell.repository

import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.domain.model.ContactCallRequest
import kotlinx.coroutines.flow.Flow
import state.LoadState

/** Asks for a sales call back (click-to-call). */
interface ContactCallRepository {
    fun sendContactCall(token: String, request: ContactCallRequest): Flow<LoadState>
}
