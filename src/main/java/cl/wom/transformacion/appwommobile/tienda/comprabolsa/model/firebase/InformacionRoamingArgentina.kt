/*
 * Plain data holder for roaming texts, two flags and a URL, all mutable.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase

import androidx.annotation.Keep

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
@Keep
data class InformacionRoamingArgentina(
    var descripcion: String = "",
    var dialog_information: String = "",
    var dialog_title: String = "",
    var link: Boolean = false,
    var switch: Boolean = false,
    var url: String = ""
)
