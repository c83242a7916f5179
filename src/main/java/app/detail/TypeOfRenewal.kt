/*
 * Gson model for one price entry: a value, its unit and a discount, all nullable.
 */
package app.detail

import com.google.gson.annotations.SerializedName

data class TypeOfRenewal(
    @SerializedName("value") var value: Int? = null,
    @SerializedName("unit") var unit: String? = null,
    @SerializedName("discount") var discount: Int? = null
)
