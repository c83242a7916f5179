/*
 * Holds the express and normal shipping options by JSON key; either one is null when the response
 * omits it.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShippingMethodsDTO (
    @SerializedName("express") val express: ShippingDetailDTO?,
    @SerializedName("normal") val normal: ShippingDetailDTO?
)
