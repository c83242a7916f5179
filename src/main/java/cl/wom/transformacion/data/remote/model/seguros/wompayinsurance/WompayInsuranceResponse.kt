/*
 * Gson-mapped reply with a code, message and ticket number; any field missing from the JSON stays
 * an empty string.
 */
package cl.wom.transformacion.data.remote.model.seguros.wompayinsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WompayInsuranceResponse(
    @SerializedName("codeMessage") var codeMessage: String? = "",
    @SerializedName("responseMessage") var responseMessage: String? = "",
    @SerializedName("ticketNumber") var ticketNumber: String? = ""
)
