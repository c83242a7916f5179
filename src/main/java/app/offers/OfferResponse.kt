/*
 * Wraps the JSON payload's offers array as a list of OfferItem.
 */
package app.offers

import com.google.gson.annotations.SerializedName

data class OfferResponse(
    @SerializedName("offers") val offers: List<OfferItem>
)
