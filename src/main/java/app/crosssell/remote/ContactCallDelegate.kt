/*
 * Implements the contact-call use case by passing the token and request straight to the repository
 * and returning its flow unchanged.
 */
package app.crosssell.remote

import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.domain.model.ContactCallRequest
import app.crosssell.repository.ContactCallRepository
import crosssellusecase.ContactCallUseCase

class ContactCallDelegate(
    private val repository: ContactCallRepository,
) : ContactCallUseCase {
    override fun requestContactCall(
        token: String,
        request: ContactCallRequest,
    ) = repository.sendContactCall(token, request)
}
