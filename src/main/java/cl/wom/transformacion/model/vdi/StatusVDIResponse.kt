/*
 * Response body holding only a state string, which stays null when the reply omits it.
 */
package cl.wom.transformacion.model.vdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatusVDIResponse(
    @SerializedName("state")
    var state: String? = null,
)
