/*
 * Reads the order result, which is the assigned order id and its status, both as strings.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderResponse(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("status")
    val status: String
)
