/*
 * Wraps the nullable list of `CategoryItem` groups that hold the benefits.
 */
package cl.wom.transformacion.model.firebase.beneficios

import androidx.annotation.Keep

@Keep
data class Beneficios(
    var categorias: ArrayList<CategoryItem>? = null
)
