/*
 * Pairs a pregunta string with a respuesta string, both defaulting to empty.
 */
package cl.wom.transformacion.model.firebase.helpNew

import androidx.annotation.Keep

@Keep
data class WeltaNiaNew(
    var pregunta: String = "",
    var respuesta: String = ""
)
