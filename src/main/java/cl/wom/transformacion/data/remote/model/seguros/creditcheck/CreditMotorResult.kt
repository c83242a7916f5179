/*
 * Gson model for the nested creditMotorResult object, holding a category string and a nullable
 * integer credit score.
 */
package cl.wom.transformacion.data.remote.model.seguros.creditcheck

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreditMotorResult (
    @SerializedName ("category")
    var category : String?,

    @SerializedName ("creditScore")
    var creditScore: Int?
    ){


}
