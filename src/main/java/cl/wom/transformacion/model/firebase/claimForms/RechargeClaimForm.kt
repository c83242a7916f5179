/*
 * Claim settings with a minimum and maximum amount, defaulting to zero, false or empty.
 */
package cl.wom.transformacion.model.firebase.claimForms

import androidx.annotation.Keep

@Keep
class RechargeClaimForm {
    var filtro_dias: Int = 0
    var monto_minimo: Int = 0
    var monto_maximo: Int = 0
    var on_off: Boolean = false
    var claim_type: String = ""
    var informacion_filtro: String = ""
    var informacion_contacto: String = ""
}
