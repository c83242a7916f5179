/*
 * The Gson body links a transactionId and an orderId with an idTarjeta. All three are nullable
 * strings sent under these exact JSON keys.
 */
package cl.wom.transformacion.data.remote.model.seguros.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WompayInsuranceRequest(
    @SerializedName("transactionId")
    var transactionId: String?,
    @SerializedName("orderId")
    var orderId: String?,
    @SerializedName("idTarjeta")
    var idTarjeta: String?
)
