/*
 * Groups a GestionPririNor block and a RenovacionAutomatica block; either may be absent and
 * defaults to null.
 */
package cl.wom.transformacion.appwommobile.micuenta.miprepago.model

import androidx.annotation.Keep

@Keep
data class PririNorInformacion(
    val gestion_plan_zero: GestionPririNor? = null,
    val renovacion_automatica: RenovacionAutomatica? = null
)
