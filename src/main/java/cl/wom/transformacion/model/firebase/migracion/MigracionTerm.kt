/*
 * Pairs a title with its text for one term; both may be null.
 */
package cl.wom.transformacion.model.firebase.migracion

import androidx.annotation.Keep

@Keep
data class MigracionTerm(
    var titulo: String? = null,
    var texto: String? = null
)
