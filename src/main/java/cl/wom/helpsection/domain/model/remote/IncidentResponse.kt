/*
 * Wraps the single incident that Gson reads from the JSON key "0".
 */
package cl.wom.helpsection.domain.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IncidentResponse(
    @SerializedName("0") val incident: Incident?
)
