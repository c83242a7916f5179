/*
 * Mutable claim settings whose defaults give the class a no-argument constructor.
 */
package cl.wom.transformacion.model.firebase.claimForms

import androidx.annotation.Keep

@Keep
class BagsClaimForm {
    var filtro_dias: Int = 0
    var on_off: Boolean = false
    var claim_type: String = ""
    var informacion_filtro: String = ""
    var informacion_contacto: String = ""
}
