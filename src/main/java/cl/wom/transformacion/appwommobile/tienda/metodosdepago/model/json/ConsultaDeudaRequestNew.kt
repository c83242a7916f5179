/*
 * Gson request body carrying origen and rut, each an empty string unless given.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConsultaDeudaRequestNew(
    @SerializedName("origen")
    val origen: String = "",

    @SerializedName("rut")
    val rut: String = ""
)
