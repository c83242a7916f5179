/*
 * Pairs an integer scenario price with its unit string, and both stay null when absent.
 */
package app.detail

import com.google.gson.annotations.SerializedName

data class DetailPriceSalesScenarioprice(

    @SerializedName("value")
    var value: Int? = null,

    @SerializedName("unit")
    var unit: String? = null,

    )
