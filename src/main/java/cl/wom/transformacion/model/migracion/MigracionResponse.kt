/*
 * Gson response that pairs a status string with the list of offered MigracionPlan entries.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class MigracionResponse(
        @SerializedName("status") var status: String? = null,
        @SerializedName("offers") var offers: ArrayList<MigracionPlan>? = null
)
