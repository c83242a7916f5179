/*
 * Top-level response body, holding the traffic detail under detalleTrafico, null if absent.
 */
package cl.wom.transformacion.model.record

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecordsResponse(
    @SerializedName("detalleTrafico")
    var detalleTrafico: TrafficDetail? = null
)
