/*
 * Holds a campaign's name, ribbon text, ribbon flag and description, read by Gson from JSON keys
 * of the same names, and is Serializable.
 */
package cl.wom.transformacion.model.belrotix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferCampaign (

    @SerializedName("name")
    val name: String? = null,
    @SerializedName("ribbonText")
    val ribbonText: String? = null,
    @SerializedName("activeRibbon")
    val activeRibbon: Boolean? = null,
    @SerializedName("description")
    val description: String? = null

): Serializable
