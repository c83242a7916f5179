/*
 * Settings record with an active flag, days, three schedules, a link number, numbers and texts.
 */
package cl.wom.transformacion.model.firebase.whatsapp

import androidx.annotation.Keep

/**
 * Kept from shrinking; all-default fields also give it a no-argument constructor.
 */
@Keep
data class Soporte(
    val activo: Boolean = false,
    val dias: Days = Days(),
    val horarioDomingo: Schedule = Schedule(),
    val horarioLunesAViernes: Schedule = Schedule(),
    val horarioSabado: Schedule = Schedule(),
    val numeroLink: String = "",
    val numeros: List<Numbers> = listOf(),
    val textoBoton: String = "",
    val textoDisclaimer: String = "",
    val textoNegrita: String = ""
)
