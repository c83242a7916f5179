/*
 * Holds the purchase cart payload, which has identifiers, an Int price, a Long contact id, nested
 * delivery and client objects, and an optional third-party pickup.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CartRequest(
    @SerializedName("cartId")
    val cartId: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("offerCode")
    val offerCode: String,
    @SerializedName("campaignCode")
    val campaignCode: String,
    @SerializedName("contactId")
    val contactId: Long,
    @SerializedName("deliveryInformation")
    val deliveryInformation: DeliveryInformation,
    @SerializedName("clientInformation")
    val clientInformation: ClientInformationRequest,
    @SerializedName("thirdPickup")
    val thirdPickup: ThirdPickup? = null
)
