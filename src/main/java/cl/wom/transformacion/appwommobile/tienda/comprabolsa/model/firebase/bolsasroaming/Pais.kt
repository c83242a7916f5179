/*
 * Read-only country record whose nullable fields default to empty strings, with activo defaulting
 * to true.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming

import androidx.annotation.Keep

@Keep
data class Pais(
val acronimo: String? = "",
val activo: Boolean? = true,
val bandera: String? = "",
val nombre: String? = ""
)
