/*
 * Holds a nullable faqs list that defaults to null, and @Keep stops shrinkers from renaming it.
 */
package cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase

import androidx.annotation.Keep

@Keep
data class ControlComunicaciones(
    val faqs: List<InformacionControlComunicacion>? = null
)
