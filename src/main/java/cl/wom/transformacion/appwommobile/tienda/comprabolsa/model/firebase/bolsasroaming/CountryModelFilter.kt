/*
 * Pairs a country name with a subcategory, both empty by default.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming

import androidx.annotation.Keep

@Keep
data class CountryModelFilter(
    var nombre_pais: String = "",
    var subCategory: String = ""
)
