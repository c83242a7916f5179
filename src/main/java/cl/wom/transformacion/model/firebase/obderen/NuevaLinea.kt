/*
 * Offer fields with defaults, where the data class supplies equality and copy.
 */
package cl.wom.transformacion.model.firebase.obderen

import androidx.annotation.Keep

@Keep
data class NuevaLinea(
    var encendido: Boolean? = false,
    var meses_descuento: Int? = 0,
    var precio_sin_descuento: Float? = 0f,
    var precio_con_descuento: Float? = 0f,
    var url: String? = null,
    var url_imagen: String? = null,
    var url_imagen_webp: String? = null
)
