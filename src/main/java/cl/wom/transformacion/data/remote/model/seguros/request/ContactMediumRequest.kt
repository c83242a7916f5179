/*
 * Pairs a mediumType string with its Characteristic details; it is the element type of
 * RelatedPartyRequest.contactMedium.
 */
package cl.wom.transformacion.data.remote.model.seguros.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContactMediumRequest(
    @SerializedName("characteristic")
    var characteristic: Characteristic?,
    @SerializedName("mediumType")
    var mediumType: String?
)
