/*
 * Account data parsed by Gson. Each property takes its JSON key from SerializedName and defaults
 * to null, and @Keep stops shrinking from removing it.
 */
package cl.wom.token.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountInfoDTO(
    @SerializedName("codigoCuenta")
    val accountCode: String? = null,
    @SerializedName("formaPago")
    val paymentType: String? = null,
    @SerializedName("numeroPagador")
    val paymentLine: String? = null,
    @SerializedName("estadoCuenta")
    val accountState: String? = null
)
