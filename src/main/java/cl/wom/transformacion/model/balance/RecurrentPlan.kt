/*
 * Describes a recurring plan and its balance entries. Gson reads it through the @SerializedName
 * keys. Jackson writes its fields in the order codigoPlan, nombrePlan, precio, listaBalance and
 * leaves out any null property.
 */
package cl.wom.transformacion.model.balance

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.google.gson.annotations.SerializedName

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("codigoPlan", "nombrePlan", "precio", "listaBalance")
data class RecurrentPlan(
    @SerializedName("codigoPlan")
    var codigoPlan: String? = null,
    @SerializedName("nombrePlan")
    var nombrePlan: String? = null,
    @SerializedName("precio")
    var precio: String? = null,
    @SerializedName("listaBalance")
    var listaBalance: List<BalanceList>? = null
) {
    /**
     * listaBalance is rendered through each BalanceList's own toString, and a null list shows as
     * null.
     */
    override fun toString(): String {
        return ("PlanRecurrente{"
                + "codigoPlan='" + codigoPlan + '\''
                + ", nombrePlan='" + nombrePlan + '\''
                + ", precio='" + precio + '\''
                + ", listaBalance=" + listaBalance
                + '}'
                )
    }
}
