/*
 * Three strings, each empty by default, with no format checks.
 */
package cl.wom.transformacion.model.firebase.whatsapp

import androidx.annotation.Keep

@Keep
data class Schedule(
    val horarioFin: String = "",
    val horarioInicio: String = "",
    val mensaje: String = ""
)
