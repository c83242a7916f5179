/*
 * Holds the credit score nested under the client characteristics, which Gson fills from the JSON
 * keys named in each annotation.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so code shrinking does not strip the class or fields that Gson fills by reflection.
 */
@Keep
data class CreditScoreDTO(
    @SerializedName("idProfile")
    val idProfile : String?,
    @SerializedName("offer")
    val offer : String?,
    @SerializedName("attentionLevel")
    val attentionLevel : String?,
    @SerializedName("value")
    val value : Int,
    @SerializedName("status")
    val status :String?
)
