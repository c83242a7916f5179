/*
 * Maps a ContactCallDTO to ContactCall, copying only isNewLineRegistered.
 */
package app.poq.mapper

import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.dto.ContactCallDTO
import poq.ContactCall

fun ContactCallDTO.toContactCall(): ContactCall {
    return ContactCall(
        isNewLineRegistered
    )
}
