/*
 * Holds one shipping option as Gson maps it from JSON; every field is nullable, so a key missing
 * from the response reads as null.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShippingDetailDTO (
    @SerializedName("date") val date: String?,
    @SerializedName("dayOfWeek") val dayOfWeek: String?,
    @SerializedName("price") val price: Int?,
    @SerializedName("carrierCode") val carrierCode: String?,
    @SerializedName("methodCode") val methodCode: String?
)
