/*
 * Subscriber segment and profiling result, with a nested EstadosResponse holding its status
 * entries.
 */
package cl.wom.multiproducto.data.remote.model.darkside

import com.google.gson.annotations.SerializedName

data class SuscriptorSegmentoObtenerOpResponse(

    @SerializedName("segmento")
    var segmento: String? = null,

    @SerializedName("perfilamiento")
    var perfilamiento: String? = null,

    @SerializedName("estados")
    var estados: EstadosResponse? = null
)
