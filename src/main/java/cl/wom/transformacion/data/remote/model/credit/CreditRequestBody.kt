package cl.wom.transformacion.data.remote.model.credit

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * addData defaults to an empty list, while the other fields default to null.
 */
@Keep
data class CreditRequestBody(
    @SerializedName("addData")
    val addData: List<AddData?>? = emptyList(),
    @SerializedName("party")
    val party: Party? = null,
    @SerializedName("source")
    val source: Source? = null,
    @SerializedName("portability")
    val portability: Portability? = null
) {
    /** The request for one customer: the value (a RUT) as the party's national id. */
    fun withInputValue(value: String) = copy(party = Party(nationalId = value))
}
