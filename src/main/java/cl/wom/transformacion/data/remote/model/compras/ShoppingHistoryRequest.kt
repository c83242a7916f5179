/*
 * Carries the filter fields of a shopping history query, which Gson serializes under the keys
 * named in @SerializedName.
 */
package cl.wom.transformacion.data.remote.model.compras

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so callers must pass every field (null allowed), and the var
 * properties can be changed afterward.
 */
data class ShoppingHistoryRequest(
    @SerializedName("payNumber")
    var payNumber: String?,
    @SerializedName("rutCliente")
    var rutCliente: String?,
    @SerializedName("accion")
    var accion: String?,
    @SerializedName("initial_date")
    var initial_date: String?,
    @SerializedName("finish_date")
    var finish_date: String?,
    @SerializedName("status")
    var status: String?,
)
