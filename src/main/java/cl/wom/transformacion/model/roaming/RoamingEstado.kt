/*
 * Gson-mapped wrapper for an estado list of status entries, null when absent.
 */
package cl.wom.transformacion.model.roaming

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoamingEstado(
    @SerializedName("estado")
    var estado: ArrayList<RoamingEstados>? = null
)
