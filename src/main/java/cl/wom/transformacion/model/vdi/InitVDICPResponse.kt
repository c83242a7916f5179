/*
 * Response body that Gson fills from JSON, where each absent key stays null and amountCredit is
 * kept as text.
 */
package cl.wom.transformacion.model.vdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitVDICPResponse(
    @SerializedName("availableCredit")
    var availableCredit: Boolean? = null,
    @SerializedName("amountCredit")
    var amountCredit: String? = null,
    @SerializedName("redirectUrl")
    var redirectUrl: String? = null,
)
