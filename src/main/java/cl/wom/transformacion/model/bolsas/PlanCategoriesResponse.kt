/*
 * Gson-mapped response pairing a BolsasPlan from the plan key with an Estados status from estados.
 * Both are nullable.
 */
package cl.wom.transformacion.model.bolsas

import androidx.annotation.Keep

import cl.wom.transformacion.model.Estados

import com.google.gson.annotations.SerializedName

@Keep
data class PlanCategoriesResponse(

    @SerializedName("plan")
    var plan: BolsasPlan? = null,
    @SerializedName("estados")
    var estados: Estados? = null
)
