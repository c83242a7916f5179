/*
 * One action entry: plan-type flags, icon, titles, redirect target, position.
 */
package cl.wom.transformacion.model.firebase.inicio

import androidx.annotation.Keep

@Keep
class Action {
    var forPostpago: Boolean? = null
    var forPrepago: Boolean? = null
    var forHibrido: Boolean? = null
    var icono: String? = null
    var redireccion: String? = null
    var titulo: String? = null
    var titulo2: String? = null
    var position: Int? = null
}
