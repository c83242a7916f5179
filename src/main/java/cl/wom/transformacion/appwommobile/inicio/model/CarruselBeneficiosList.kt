/*
 * Kept wrapper around a nullable list of carousel items, defaulting to null.
 */
package cl.wom.transformacion.appwommobile.inicio.model

import androidx.annotation.Keep

@Keep
data class CarruselBeneficiosList(
    val beneficios: List<CarruselBeneficiosItem>? = null
) {
    override fun toString(): String {
        return "CarruselBeneficiosList(beneficios=$beneficios)"
    }
}
