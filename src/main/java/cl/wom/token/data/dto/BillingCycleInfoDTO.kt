/*
 * Billing cycle details parsed by Gson. Properties take their JSON keys from SerializedName and
 * default to null when a key is missing.
 */
package cl.wom.token.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillingCycleInfoDTO(
    @SerializedName("fechaIncio")
    val startDate: String? = null,
    @SerializedName("fechaFin")
    val endDate: String? = null,
    @SerializedName("idCicloFacturacion")
    val billingCycleId: String? = null
)
