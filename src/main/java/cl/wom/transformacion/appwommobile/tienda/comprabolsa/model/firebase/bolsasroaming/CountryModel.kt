/*
 * Country entry with a display name, an image URL string, a category code and an enable flag that
 * defaults to false.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming

import androidx.annotation.Keep

@Keep
data class CountryModel(
    var enable: Boolean = false,
    var nombre_pais: String = "",
    var urlImagen: String = "",
    var codeCategory: String = ""
)
