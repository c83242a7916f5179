/*
 * Claim form holding only the on_off flag, claim type and contact text.
 */
package cl.wom.transformacion.model.firebase.claimForms

import androidx.annotation.Keep

@Keep
class ReleaseClaimForm {
    var on_off: Boolean = false
    var claim_type: String = ""
    var informacion_contacto: String = ""
}
