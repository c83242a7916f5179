/*
 * Holds one product variation as Gson reads it from JSON, with each property bound to its JSON key
 * by @SerializedName, so the Kotlin names can change without breaking parsing.
 */
package app.detail

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key keeps its default and only an explicit JSON null
 * clears it. The price and discount objects then start as empty instances, and activeProduct stays
 * null rather than false.
 */
data class DetailNodes(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("referenceId")
    var referenceId: String? = null,

    @SerializedName("externalId")
    var externalId: String? = null,

    @SerializedName("productType")
    var productType: String? = null,

    @SerializedName("activeProduct")
    var activeProduct: Boolean? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("standardRelatedPrice")
    var standardRelatedPrice: String? = null,

    @SerializedName("priceSalesScenarioprice")
    var priceSalesScenarioprice: DetailPriceSalesScenarioprice? = DetailPriceSalesScenarioprice(),

    @SerializedName("discountsRenewal")
    var discountsRenewal: DetailDiscountsRenewal? = DetailDiscountsRenewal()

)
