/*
 * Gson model holding the current and new plan details of a plan change.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlanData(
    @SerializedName("currentPlan") val currentPlan: PlanDetail?,
    @SerializedName("newPlan") val newPlan: PlanDetail?
)
