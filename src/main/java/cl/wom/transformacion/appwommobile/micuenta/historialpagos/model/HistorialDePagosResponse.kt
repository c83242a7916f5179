/*
 * This is the Gson-mapped wrapper for the list of payment history entries under the key
 * historyResponse.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialpagos.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HistorialDePagosResponse(
    @SerializedName("historyResponse")
    val historyResponse: List<HistoryResponse>
)
