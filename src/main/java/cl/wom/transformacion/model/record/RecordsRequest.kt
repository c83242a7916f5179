/*
 * Describes a paged event query for one subscriber between two dates, and builds its JSON body by
 * hand as a Gson JsonObject.
 */
package cl.wom.transformacion.model.record

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class RecordsRequest(
    @SerializedName("numeroSuscriptor")
    var numeroSuscriptor: String? = null,
    @SerializedName("tipoEvento")
    var tipoEvento: Int? = null,
    @SerializedName("fechaInicio")
    var fechaInicio: String? = null,
    @SerializedName("fechaFin")
    var fechaFin: String? = null,
    @SerializedName("numeroPaginas")
    var numeroPaginas: Int? = null,
    @SerializedName("cantidad")
    var cantidad: Int? = 999
) {
    /**
     * Adds each key with the same name as its SerializedName annotation; addProperty writes a null
     * field as JSON null rather than leaving the key out.
     */
    fun toJsonObject(): JsonObject {
        return JsonObject().apply {
            addProperty("numeroSuscriptor", numeroSuscriptor)
            addProperty("tipoEvento", tipoEvento)
            addProperty("fechaInicio", fechaInicio)
            addProperty("fechaFin", fechaFin)
            addProperty("numeroPaginas", numeroPaginas)
            addProperty("cantidad", cantidad)
        }
    }
}
