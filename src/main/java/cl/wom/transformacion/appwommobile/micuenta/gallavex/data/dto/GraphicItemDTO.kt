/*
 * Describes one graphic entry: a label, its GraphicValueDTO figures and one untyped extra field.
 */
package cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because initBalanceNoRollover is Any, Gson fills it with whatever JSON type arrives, such as
 * Double, String or a map.
 */
@Keep
data class GraphicItemDTO(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: GraphicValueDTO,
    @SerializedName("initBalanceNoRollover")
    val initBalanceNoRollover: Any
)
