/*
 * Gson-mapped roaming consult reply carrying one supplementary-services object, null when the key
 * is absent.
 */
package cl.wom.transformacion.model.roaming

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoamingConsultResponse(
    @SerializedName("serviciosSuplementarios")
    var serviciosSuplementarios: ServiciosSuplementario? = null
)
