/*
 * Optional portability details for a credit request, where amount is a nullable integer while
 * operator is text.
 */
package cl.wom.transformacion.data.remote.model.credit

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Portability(
    @SerializedName("operator")
    val operator: String? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("portabilityAddData")
    val portabilityAddData: List<AddData?>? = null
)
