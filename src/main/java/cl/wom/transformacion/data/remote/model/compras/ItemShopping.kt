/*
 * Holds one shopping transaction record that Gson fills from JSON, each property bound to its JSON
 * key by @SerializedName. Because every constructor parameter has a default, Kotlin also emits a
 * no-argument constructor, so keys missing from the JSON leave the property null, or 0 for amount.
 */
package cl.wom.transformacion.data.remote.model.compras

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemShopping(
    @SerializedName("accion")
    val accion: String?=null,
    @SerializedName("beneficiaryNumber")
    val beneficiaryNumber: String?=null,
    @SerializedName("amount")
    val amount: Int=0,
    @SerializedName("channel")
    val channel: String?=null,
    @SerializedName("fechaTransaccion")
    val fechaTransaccion: String?=null,
    @SerializedName("codTRX")
    val codTRX: String?=null,
    @SerializedName("codigoCompra")
    val codigoCompra: String?=null,
    @SerializedName("codigoPago")
    val codigoPago: String?=null,
    @SerializedName("codigoReversa")
    val codigoReversa: Any?=null,
    @SerializedName("descError")
    val descError: Any?=null,
    @SerializedName("descripTRX")
    val descripTRX: String?=null,
    @SerializedName("nroOrden")
    val nroOrden: String?=null,
    @SerializedName("paso")
    val paso: String?=null,
    @SerializedName("payNumber")
    val payNumber: String?=null,
    @SerializedName("productCode")
    val productCode: String?=null,
    @SerializedName("productName")
    val productName: String?=null,
    @SerializedName("resultado")
    val resultado: String?=null,
    @SerializedName("tipoPago")
    val tipoPago: String?=null
)
