/*
 * Wraps a country list with a header message that, unlike the list, may be null.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming

import androidx.annotation.Keep

@Keep
data class CountryRoaming(
    var paises: List<CountryModel> = listOf(),
    var message_header: String? = ""
)
