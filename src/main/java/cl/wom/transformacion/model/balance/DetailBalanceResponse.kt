/*
 * Holds a parsed balance-detail response: the client's plan, the recurring plan with its balance
 * entries, and a status block, each null when missing.
 */
package cl.wom.transformacion.model.balance

import androidx.annotation.Keep
import cl.wom.transformacion.model.Estados
import cl.wom.transformacion.model.client.Plan
import com.google.gson.annotations.SerializedName

@Keep
data class DetailBalanceResponse(
    @SerializedName("plan")
    var plan: Plan? = null,
    @SerializedName("planRecurrente")
    var planRecurrente: RecurrentPlan? = null,
    @SerializedName("estados")
    var estados: Estados? = null
)
