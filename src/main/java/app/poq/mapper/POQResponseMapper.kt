/*
 * Maps POQResponseDTO to PoqDomainModel. isOrderValid is true when state equals "done" ignoring
 * case, so "DONE" counts. First and last names are trimmed, and a null contactEmail, idProfile or
 * acctCode becomes "".
 */
package app.poq.mapper

import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.dto.POQResponseDTO
import Y6.PoqDomainModel

fun POQResponseDTO.toPoqResponse(): PoqDomainModel {
    return PoqDomainModel(
        cartId = cartId,
        planCode = planCode,
        isOrderValid = state.equals("done", true),
        rut = characteristics.rut,
        firstName = characteristics.firstName.trim(),
        lastName = characteristics.lastName.trim(),
        contactEmail = characteristics.contactEmail?:"",
        creditCode = characteristics.creditScore.value,
        creditProfile = characteristics.creditScore.idProfile?:"",
        acctCode = characteristics.acctCode ?: ""
    )
}
