/*
 * Holds a subscriber's plan, segment, status and date fields as Gson reads them from JSON, where
 * @SerializedName maps the Spanish keys to English property names; dates stay raw strings.
 */
package cl.wom.token.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriberInfoDTO (
    @SerializedName("idSuscriptor")
    val subscriberId: String? = null,
    @SerializedName("codigoPlanSuscripcion")
    val planCode: String? = null,
    @SerializedName("nombrePlanSuscripcion")
    val planName: String? = null,
    @SerializedName("tipoSegmento")
    val segment: String? = null,
    @SerializedName("estado")
    val estado: String? = null,
    @SerializedName("fechaActivacion")
    val activationDate: String? = null,
    @SerializedName("fechaEstado")
    val dateState: String? = null,
    @SerializedName("tipoCliente")
    val clientType: String? = null
)
