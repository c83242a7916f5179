package cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Capa Data -- Remote -- datos de respuesta SOD
 * Data Class que representa el objeto de respuesta de una llamada de SOD exitosa
 */

@Keep
data class POQResponseDTO(
    @SerializedName("cartId")
    val cartId: String,
    @SerializedName("planCode")
    val planCode: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("characteristics")
    val characteristics: CharacteristicsDTO
)
