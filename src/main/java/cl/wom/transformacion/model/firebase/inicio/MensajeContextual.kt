/*
 * Contextual message data; isOn decides whether it applies to a balance.
 */
package cl.wom.transformacion.model.firebase.inicio

import androidx.annotation.Keep

@Keep
class MensajeContextual {
    var titulo: String? = null
    var url_imagen: String? = null
    var url_imagen_webp: String? = null
    var descuento_adicional: String? = null
    var encendido: Boolean? = null
    var max_saldo: Int? = null
    /**
     * Needs every field non-null, encendido true and saldo below max_saldo: 999 < 1000 passes,
     * 1000 fails.
     */
    fun isOn(saldo: Int): Boolean = titulo != null &&
            url_imagen != null &&
            encendido==true &&
            max_saldo !=null &&
            saldo < max_saldo!! &&
            descuento_adicional != null &&
            url_imagen_webp != null
}
