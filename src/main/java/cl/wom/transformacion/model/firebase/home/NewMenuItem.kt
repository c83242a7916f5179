/*
 * Menu entry whose visibility needs both the active flag and a check on its expiry text.
 */
package cl.wom.transformacion.model.firebase.home

import cl.wom.transformacion.helpers.WomUtil
import java.text.SimpleDateFormat

data class NewMenuItem(
    val nombre: String? = null,
    val valido_hasta: String? = null,
    val esta_activo: Boolean? = null

) {
    fun needsToBeShow(): Boolean {
        return if (esta_activo == true) {
            // A null valido_hasta throws here, and the date text is read as dd-MM-yyyy.
            WomUtil.isFutureDate(valido_hasta!!, SimpleDateFormat("dd-MM-yyyy"))
        } else {
            false
        }
    }
}
