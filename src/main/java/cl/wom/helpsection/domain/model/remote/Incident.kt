/*
 * An incident record that Gson fills from JSON keys of the same names; every field is nullable, so
 * callers must handle null.
 */
package cl.wom.helpsection.domain.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Incident(
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("incidentDate") val incidentDate: String? = "",
    @SerializedName("endDate")  val endDate: String? = "",
    @SerializedName("status")  val status: String? = ""
)
