package app.detail

import com.google.gson.annotations.SerializedName

/**
 * Renewal discount of a variation: whether it applies, the discounted price and the renewal
 * price it is measured against.
 */
data class DetailDiscountsRenewal(
    @SerializedName("discount")
    var discount: Boolean? = null,

    @SerializedName("price")
    var price: Int? = null,

    @SerializedName("renewalPrice")
    var renewalPrice: Int? = null
)
