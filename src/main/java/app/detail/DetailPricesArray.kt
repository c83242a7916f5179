package app.detail

import com.google.gson.annotations.SerializedName

/**
 * A missing scenario key leaves an empty TypeOfRenewal rather than null. Only an explicit
 * JSON null makes it null.
 */
data class DetailPricesArray(

    @SerializedName("fullPrice")
    var fullPrice: Int? = null,

    @SerializedName("renewal")
    var renewal: TypeOfRenewal? = TypeOfRenewal(),

    @SerializedName("prepaid")
    var prepaid: TypeOfRenewal? = TypeOfRenewal(),

    @SerializedName("portability")
    var portability: TypeOfRenewal? = TypeOfRenewal(),

    @SerializedName("newLine")
    var newLine: TypeOfRenewal? = TypeOfRenewal(),

    )
