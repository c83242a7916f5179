/*
 * Gson model holding typeFlux and cellphone strings, with the JSON key data read into planData,
 * which is null when that key is absent.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseData(
    @SerializedName("typeFlux") val typeFlux: String,
    @SerializedName("cellphone") val cellphone: String,
    @SerializedName("data") val planData: PlanData? = null
)
