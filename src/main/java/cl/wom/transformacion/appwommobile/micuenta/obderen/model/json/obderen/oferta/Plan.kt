/*
 * Pairs a shdes value with a PlanDetail read from the detallePlan JSON key.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Plan (
    var shdes: String? = null,

    @SerializedName("detallePlan")
    var detallePlan: PlanDetail? = null
)
