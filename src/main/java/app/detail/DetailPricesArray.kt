package app.detail

import com.google.gson.annotations.SerializedName

/**
 * A missing scenario key leaves an empty DetailScenarioPrice rather than null. Only an explicit
 * JSON null makes it null.
 */
data class DetailPricesArray(

    @SerializedName("fullPrice")
    var fullPrice: Int? = null,

    @SerializedName("renewal")
    var renewal: DetailScenarioPrice? = DetailScenarioPrice(),

    @SerializedName("prepaid")
    var prepaid: DetailScenarioPrice? = DetailScenarioPrice(),

    @SerializedName("portability")
    var portability: DetailScenarioPrice? = DetailScenarioPrice(),

    @SerializedName("newLine")
    var newLine: DetailScenarioPrice? = DetailScenarioPrice(),

    )
