/*
 * Pairs one Soporte and one Venta, each defaulting to its all-default instance.
 */
package cl.wom.transformacion.model.firebase.whatsapp

import androidx.annotation.Keep

@Keep
data class WhatsappHelp(
    val soporte: Soporte = Soporte(),
    val venta: Venta = Venta()
)
