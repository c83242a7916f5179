/*
 * Response body that Gson fills from JSON, where absent keys stay null and amountCredit is read as
 * an Int rather than text.
 */
package cl.wom.transformacion.model.vdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitVDIResponse(
    @SerializedName("availableCredit")
    var availableCredit: Boolean? = null,
    @SerializedName("amountCredit")
    var amountCredit: Int? = null,
    @SerializedName("redirectUrl")
    var redirectUrl: String? = null,
)
