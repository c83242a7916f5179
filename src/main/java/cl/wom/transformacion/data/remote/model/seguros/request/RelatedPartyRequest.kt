/*
 * Describes one party in a GeneratePdfandOrderRequest by id, name, family name and birth date.
 * birthDate is a plain string, and both contactMedium and its entries may be null.
 */
package cl.wom.transformacion.data.remote.model.seguros.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RelatedPartyRequest(
    @SerializedName("id")
    var id: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("familyName")
    var familyName: String?,
    @SerializedName("birthDate")
    var birthDate: String?,
    @SerializedName("contactMedium")
    var contactMedium: List<ContactMediumRequest?>?
)
