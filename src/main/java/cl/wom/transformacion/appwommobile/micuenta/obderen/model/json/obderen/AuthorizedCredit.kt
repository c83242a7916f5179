/*
 * Holds a credit profile as mapped by Gson. Each @SerializedName fixes the JSON key, so renaming a
 * property does not change parsing. Every field is nullable and defaults to null, so keys missing
 * from the JSON stay null.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen

import androidx.annotation.Keep

import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.Party

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class AuthorizedCredit(
    @SerializedName("creditProfileDate")
    var creditProfileDate: String? = null,
    @SerializedName("idwomtrx")
    var idwomtrx: Boolean? = null,
    @SerializedName("creditRiskRating")
    var creditRiskRating: String? = null,
    @SerializedName("idProfile")
    var idProfile: String? = null,
    @SerializedName("party")
    var party: Party? = null,
    @SerializedName("creditScore")
    var creditScore: ArrayList<CreditScore?>? = null
)
