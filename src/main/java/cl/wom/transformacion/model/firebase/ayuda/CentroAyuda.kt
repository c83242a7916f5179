/*
 * Holds four optional help-center text fields, all null until set, with a `toString` listing every
 * field.
 */
package cl.wom.transformacion.model.firebase.ayuda

import androidx.annotation.Keep

@Keep
class CentroAyuda {

    var titulo: String? = null
    var texto: String? = null
    var boton: String? = null
    var url: String? = null

    override fun toString(): String {
        return "CentroAyuda(titulo=$titulo, texto=$texto, boton=$boton, url=$url)"
    }
}
