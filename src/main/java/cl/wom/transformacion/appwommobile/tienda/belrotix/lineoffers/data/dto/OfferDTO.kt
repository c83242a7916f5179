/*
 * Gson model of one entry in a campaign's offer list.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.lineoffers.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * activeRibbon is a non-null Boolean, so a missing or null key leaves it false, not null.
 */
@Keep
data class OfferDTO(
    @SerializedName("name") val name: String?,
    @SerializedName("ribbonText") val ribbonText: String?,
    @SerializedName("activeRibbon") val activeRibbon: Boolean,
    @SerializedName("description") val description: String?
)
