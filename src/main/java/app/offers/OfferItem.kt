/*
 * Maps one entry of the offers JSON via Gson by SerializedName keys; icon is a nested OfferIcon
 * object and, like urlDirect and isToolbox, is nullable.
 */
package app.offers

import com.google.gson.annotations.SerializedName

data class OfferItem(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon") val icon: OfferIcon?,
    @SerializedName("urlDirect") val urlDirect: String?,
    @SerializedName("position") val position: Int,
    @SerializedName("isToolbox") val isToolbox: Boolean?,
    @SerializedName("estado") val estado: String? = null
)
