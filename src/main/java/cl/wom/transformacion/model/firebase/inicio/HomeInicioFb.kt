/*
 * Groups contextual message, other-lines block, action list and benefits carousel.
 */
package cl.wom.transformacion.model.firebase.inicio

import androidx.annotation.Keep
import cl.wom.transformacion.appwommobile.inicio.model.CarruselBeneficiosList

@Keep
class HomeInicioFb {
    /**
     * Each val starts null and has no setter.
     */
    val mensaje_contextual: MensajeContextual? = null
    val otrasLineas: OtherLines? = null
    val callToAction: List<Action>? = null
    val carruselBeneficios: CarruselBeneficiosList? = null
}
