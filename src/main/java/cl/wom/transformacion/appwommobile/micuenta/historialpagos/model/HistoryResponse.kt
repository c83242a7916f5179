/*
 * This is a Gson-mapped record for one payment history entry. It holds an account book id and
 * type, payment channel, event and creation date as strings, plus charge and debt amounts.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialpagos.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson reads both amounts as Int, so their JSON values must be whole numbers within Int range.
 */
@Keep
data class HistoryResponse(
    @SerializedName("acctBookID")
    val acctBookID: String,
    @SerializedName("acctBookType")
    val acctBookType: String,
    @SerializedName("canalPago")
    val canalPago: String,
    @SerializedName("evento")
    val evento: String,
    @SerializedName("fechaCreacion")
    val fechaCreacion: String,
    @SerializedName("montoCargo")
    val montoCargo: Int,
    @SerializedName("montoDeuda")
    val montoDeuda: Int
)
