/*
 * Mutable holder of four nullable strings, all null by default, so an empty instance can be filled
 * field by field.
 */
package cl.wom.transformacion.appwommobile.micuenta.misequipos.model

import androidx.annotation.Keep

@Keep

data class MisEquiposModel(

    var phone : String? = null,
    var administrador : String? = null,
    var myDevice : String? = null,
    var account : String? = null
)
