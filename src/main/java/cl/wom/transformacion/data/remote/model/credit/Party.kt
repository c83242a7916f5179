/*
 * The customer in a credit request; withInputValue builds one with only nationalId, leaving
 * currency and partyAddData null.
 */
package cl.wom.transformacion.data.remote.model.credit

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Party(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("nationalId")
    val nationalId: String? = null,
    @SerializedName("partyAddData")
    val partyAddData: List<AddData?>? = null
)
