/*
 * Models a subscription plan with its balance list and totals the balances of one traffic type.
 * Gson reads the fields by their serialized names, while Jackson skips null fields and writes the
 * four properties in a fixed order. @Keep stops code shrinking from renaming the properties.
 */
package cl.wom.transformacion.model.client

import androidx.annotation.Keep
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.balance.BalanceList
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.google.gson.annotations.SerializedName

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    "codigoPlanSuscripcion",
    "nombrePlanSuscripcion",
    "tipoSegmento",
    "listaBalance"
)
@Keep
data class Plan(
    @SerializedName("codigoPlanSuscripcion") var codigoPlanSuscripcion: String? = null,
    @SerializedName("nombrePlanSuscripcion") var nombrePlanSuscripcion: String? = null,
    @SerializedName("tipoSegmento") var tipoSegmento: String? = null,
    @SerializedName("listaBalance") var listaBalance: ArrayList<BalanceList>? = null
) {

    // Sums the balances whose traffic type is "1".
    fun calculateTotalBalance(): Int {
        var total = 0
        // A null or empty list returns 0.
        listaBalance?.forEach {
            if (WomUtil.equalsIgnoreCaseNullSafe(it.tipoTrafico, "1")) {
                // A null balance adds nothing.
                total += it.balance?.toInt() ?: 0
            }
        }
        return total
    }
}
