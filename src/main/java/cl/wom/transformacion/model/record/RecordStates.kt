/*
 * Wraps the list of state entries read from the estado key, which stays null when the key is
 * absent.
 */
package cl.wom.transformacion.model.record

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecordStates(
    @SerializedName("estado")
    var estado: ArrayList<States>? = null
)
