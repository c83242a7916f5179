/*
 * Holds nullable pregunta and respuesta strings that default to null, so either may be missing.
 */
package cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase

import androidx.annotation.Keep

@Keep
data class InformacionControlComunicacion(
    val pregunta: String? = null,
    val respuesta: String? = null
)
