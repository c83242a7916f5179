/*
 * Holds the traffic list under listaTrafico, one level inside the RecordsResponse body.
 */
package cl.wom.transformacion.model.record

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrafficDetail(
    @SerializedName("listaTrafico")
    var listaTrafico: TrafficList? = null
)
