/*
 * Groups the four GraphicItemDTO meters, sms, minutes, data and formatted data, under their JSON
 * keys in one object.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GraphicsDTO(
    @SerializedName("sms")
    val sms: GraphicItemDTO,
    @SerializedName("minutes")
    val minutes: GraphicItemDTO,
    @SerializedName("data")
    val data: GraphicItemDTO,
    @SerializedName("dataFormatted")
    val dataFormatted: GraphicItemDTO
)
