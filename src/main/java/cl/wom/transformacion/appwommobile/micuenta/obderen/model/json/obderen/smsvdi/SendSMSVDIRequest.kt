/*
 * Request body carrying typeFlux and placing the Planes pair under the JSON key data rather than
 * planes.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendSMSVDIRequest(
    @SerializedName("typeFlux") var typeFlux: String,
    @SerializedName("data") var planes: Planes
)
