/*
 * Carries the checkout details sent for one cart: buyer name and email, address parts and a type,
 * each mapped by Gson to its SerializedName key.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming these fields, which Gson reads by reflection;
 * pickupStoreId defaults to null.
 */
@Keep
data class CheckoutRequest(
    @SerializedName("cartId") val cartId: String,
    @SerializedName("name") val name: String,
    @SerializedName("lastname") val lastname: String,
    @SerializedName("email") val email: String,
    @SerializedName("region") val region: Int,
    @SerializedName("commune") val commune: String,
    @SerializedName("street") val street: String,
    @SerializedName("type") val type: String,
    @SerializedName("pickupStoreId") val pickupStoreId: String? = null
            )
