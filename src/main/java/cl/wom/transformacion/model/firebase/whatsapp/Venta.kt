/*
 * Same fields as Soporte except numeroLink: an active flag, days, three schedules, numbers and
 * texts.
 */
package cl.wom.transformacion.model.firebase.whatsapp

import androidx.annotation.Keep

/**
 * Kept from shrinking; defaults make every field optional.
 */
@Keep
data class Venta(
    val activo: Boolean = false,
    val dias: Days = Days(),
    val horarioDomingo: Schedule = Schedule(),
    val horarioLunesAViernes: Schedule = Schedule(),
    val horarioSabado: Schedule = Schedule(),
    val numeros: List<Numbers> = listOf(),
    val textoBoton: String = "",
    val textoDisclaimer: String = "",
    val textoNegrita: String = ""
)
