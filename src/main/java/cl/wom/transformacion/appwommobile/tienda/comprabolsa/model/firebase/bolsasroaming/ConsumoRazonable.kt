/*
 * Flat record of a code, country, name and type, plus an active flag that is false unless set.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming

import androidx.annotation.Keep

@Keep
data class ConsumoRazonable(
    var active: Boolean = false,
    var code: String = "",
    var country: String = "",
    var name: String = "",
    var type: String = ""
)
