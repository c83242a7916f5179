/*
 * Same shape as Plan, but the detallePlan key maps to a DetallePlan instead of a PlanDetail.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlanActual (
    var shdes: String? = null,

    @SerializedName("detallePlan")
    var detallePlan: DetallePlan? = null
)
