/*
 * Describes how and where the order is delivered: shipping method, date, address, region and
 * commune. Reference, apartment number and store id are optional and default to null.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The address property is written under the JSON key street, so its Kotlin name and its wire name
 * differ.
 */
@Keep
data class DeliveryInformation(
    @SerializedName("shippingMethod")
    val shippingMethod: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("street")
    val address: String,
    @SerializedName("regionId")
    val regionId: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("commune")
    val commune: String,
    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName("apartmentNumber")
    val apartmentNumber: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null
)
