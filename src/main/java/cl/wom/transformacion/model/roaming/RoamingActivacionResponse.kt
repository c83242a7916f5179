/*
 * Gson-mapped roaming activation reply with an order number and a status object, each null when
 * absent.
 */
package cl.wom.transformacion.model.roaming

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoamingActivacionResponse(
    @SerializedName("numeroOrden")
    var numeroOrden: String? = null,

    @SerializedName("estados")
    var estados: RoamingEstados? = null
)
