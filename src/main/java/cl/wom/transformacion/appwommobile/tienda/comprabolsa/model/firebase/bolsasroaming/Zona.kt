/*
 * Both parameters have defaults, so the class gets a no-argument constructor that creates an empty
 * Zona.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming

import androidx.annotation.Keep

@Keep
data class Zona(
    val codigo: String = "",
    val paises: List<Pais> = emptyList()
)
