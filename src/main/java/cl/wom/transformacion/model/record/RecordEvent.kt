/*
 * Models one traffic event read by Gson, each annotated string field taken from the JSON key named
 * in its SerializedName.
 */
package cl.wom.transformacion.model.record

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecordEvent(
    @SerializedName("evento")
    var evento: String? = null,
    @SerializedName("fechaInicio")
    var fechaInicio: String? = null,
    @SerializedName("duracionLlamada")
    var duracionLlamada: String? = null,
    @SerializedName("numeroSuscriptorDestino")
    var numeroSuscriptorDestino: String? = null,
    var data: Float = 0.0f
)
