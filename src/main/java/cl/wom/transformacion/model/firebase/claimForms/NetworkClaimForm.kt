/*
 * Holds a day filter and contact text, both defaulting to zero or empty.
 */
package cl.wom.transformacion.model.firebase.claimForms

import androidx.annotation.Keep

@Keep
class NetworkClaimForm {
    var filtro_dias: Int = 0
    var informacion_contacto: String = ""
}
