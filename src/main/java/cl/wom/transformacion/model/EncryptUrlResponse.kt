package cl.wom.transformacion.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Clase que modela un response de encryptacion para un url
 * @property paymentUrl Url de pago
 */
@Keep
data class EncryptUrlResponse (
    @SerializedName("paymentUrl") var paymentUrl: String? = null
) {
    /**
     * Same format as the generated toString; paymentUrl prints whole, null as null.
     */
    override fun toString(): String {
        return "EncryptUrlResponse(paymentUrl=$paymentUrl)"
    }
}
