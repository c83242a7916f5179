/*
 * A mutable plan entry whose code, description and image stay null until set.
 */
package cl.wom.transformacion.model.firebase.migracion

import androidx.annotation.Keep

@Keep
class MigracionPlanesFB {
    var codigoPlan: String? = null
    var descripcion: String? = null
    var imagen: String? = null
}
