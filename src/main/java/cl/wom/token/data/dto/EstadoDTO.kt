/*
 * Carries one response status from JSON: a code and its description, both nullable Strings.
 */
package cl.wom.token.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EstadoDTO(
    @SerializedName("codigoRespuesta")
    val responseCode: String? = null,
    @SerializedName("descripcionRespuesta")
    val responseDescription: String? = null
)
