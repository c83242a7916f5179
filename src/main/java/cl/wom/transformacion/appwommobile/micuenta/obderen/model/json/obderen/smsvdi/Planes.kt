/*
 * Gson model pairing two Plan values under the JSON keys currentPlan and newPlan; @Keep stops
 * shrinking from removing or renaming it.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Planes(
    @SerializedName("currentPlan") var currentPlan: Plan,
    @SerializedName("newPlan") var newPlan: Plan
)
