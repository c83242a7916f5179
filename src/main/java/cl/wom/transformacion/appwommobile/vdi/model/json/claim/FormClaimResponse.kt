/*
 * Holds the one message field that Gson maps from a claim reply.
 */
package cl.wom.transformacion.appwommobile.vdi.model.json.claim

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FormClaimResponse(
    @SerializedName("message")
    val message: String? = null
)
