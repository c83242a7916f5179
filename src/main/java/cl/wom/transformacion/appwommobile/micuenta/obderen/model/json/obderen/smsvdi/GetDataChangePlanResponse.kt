/*
 * Gson model of a plan-change response: a data payload, a message, and the JSON "code" key read
 * into cellphone.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetDataChangePlanResponse (
    @SerializedName("data")
    val data: ResponseData? = null,
    @SerializedName("code")
    val cellphone: String? = null,
    @SerializedName("message")
    val message : String? = null
)
