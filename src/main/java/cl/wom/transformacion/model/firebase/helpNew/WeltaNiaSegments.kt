/*
 * Groups WeltaNiaNew lists under hibrido, postpago and prepago; each default is a new empty
 * mutable list, so instances never share one.
 */
package cl.wom.transformacion.model.firebase.helpNew

import androidx.annotation.Keep

@Keep
data class WeltaNiaSegments(
    var hibrido: MutableList<WeltaNiaNew> = mutableListOf(),
    var postpago: MutableList<WeltaNiaNew> = mutableListOf(),
    var prepago: MutableList<WeltaNiaNew> = mutableListOf()
)
