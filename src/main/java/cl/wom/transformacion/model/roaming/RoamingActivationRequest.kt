/*
 * Gson-mapped activation request: numeroSuscriptor defaults to null, while servicioComplementario
 * starts as a new instance rather than null.
 */
package cl.wom.transformacion.model.roaming

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoamingActivationRequest(
    @SerializedName("numeroSuscriptor")
    var numeroSuscriptor: String? = null,

    @SerializedName("servicioComplementario")
    var servicioComplementario: ServicioComplementario = ServicioComplementario()
)
