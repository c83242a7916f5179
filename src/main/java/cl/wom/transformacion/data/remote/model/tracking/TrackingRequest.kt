/*
 * Gson tracking request body; @SerializedName fixes its JSON keys and @Keep keeps it through
 * shrinking.
 */
package cl.wom.transformacion.data.remote.model.tracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrackingRequest (
    @SerializedName("recordQuantity")
    var recordQuantity: Int = 0,

    @SerializedName("custRut")
    var custRut: String = ""
)
