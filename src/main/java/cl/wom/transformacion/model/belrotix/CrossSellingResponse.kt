/*
 * Wraps the JSON "campaigns" array as a list of Campaign, which is null when the key is absent.
 */
package cl.wom.transformacion.model.belrotix

import com.google.gson.annotations.SerializedName

data class CrossSellingResponse(
    @SerializedName("campaigns") val campaignList: List<Campaign>? = null
)
