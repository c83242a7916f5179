/*
 * Reads the JSON "estado" array as status entries; an absent key leaves null.
 */
package cl.wom.token.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EstadosDTO(
    @SerializedName("estado")
    val estadoDTO: List<EstadoDTO>? = null
)
