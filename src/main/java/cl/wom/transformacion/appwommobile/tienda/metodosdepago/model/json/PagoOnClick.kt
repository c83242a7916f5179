/*
 * Holds two flags, activo and mis_tarjetas_activo, both false unless set.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json

import androidx.annotation.Keep

@Keep
data class PagoOnClick(
  val activo: Boolean = false,

  val mis_tarjetas_activo: Boolean = false
)
