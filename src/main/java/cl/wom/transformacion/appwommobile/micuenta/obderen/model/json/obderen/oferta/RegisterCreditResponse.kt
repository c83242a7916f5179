/*
 * Holds a credit registration reply whose only field stays null when the reply leaves it out.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep

@Keep
data class RegisterCreditResponse(
    var informacionSuscriptor: String? = null
)
