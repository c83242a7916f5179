/*
 * Data model for one benefits carousel entry, kept through code shrinking, where every field is
 * nullable and defaults to null.
 */
package cl.wom.transformacion.appwommobile.inicio.model

import androidx.annotation.Keep

@Keep
data class CarruselBeneficiosItem(
    val id: Int? = null,
    val logo: String? = null,
    val nombre: String? = null,
    val bajada: String? = null
) {
    override fun toString(): String {
        return "CarruselBeneficiosItem(id=$id, logo=$logo, nombre=$nombre, bajada=$bajada)"
    }
}
