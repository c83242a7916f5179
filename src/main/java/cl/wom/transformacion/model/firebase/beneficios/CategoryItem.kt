/*
 * Names a benefit category with two icon strings and its `BeneficioItem` list; `isExclusive`
 * starts as false, not null.
 */
package cl.wom.transformacion.model.firebase.beneficios

import androidx.annotation.Keep

@Keep
data class CategoryItem(
    var nombre: String? = null,
    var iconAndroid: String? = null,
    var iconAndroidOn: String? = null,
    var isExclusive: Boolean? = false,
    var listaBeneficios: ArrayList<BeneficioItem>? = null
)
