/*
 * Wraps the list of status entries found under the JSON key estado.
 */
package cl.wom.multiproducto.data.remote.model.darkside

import com.google.gson.annotations.SerializedName

data class EstadosResponse(
    @SerializedName("estado")
    var estado: List<EstadoResponse>?
)
