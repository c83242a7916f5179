/*
 * Gson model of a reply holding only an error code and message, null when missing.
 */
package cl.wom.transformacion.data.remote.model.renewal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RenewalResponse(
    @SerializedName("codigoError")
    var codigoError: Int?,
    @SerializedName("mensajeError")
    var mensajeError: String?
)
