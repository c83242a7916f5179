/*
 * Converts checkout models into request DTOs and converts an order response into a RequestFailure.
 * toCartRequest reads a Purchase, usually one made by PurchaseBuilder. It decides between delivery
 * and store pickup from the storeId. It attaches third-party pickup data only when the receiver
 * info asks for it.
 */
package purchase2

import app.checkout.model2.Purchase
import app.checkout.model2.ReceiverInfo
import app.text.format.formatAddress
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.CartRequest
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.ClientInformationRequest
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.DeliveryInformation
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.OrderResponse
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.ThirdPickup
import orders.RequestFailure

/**
 * Returns null unless thirdPickup is set, so a self-pickup purchase sends no receiver data.
 */
private fun ReceiverInfo.toThirdPickup(): ThirdPickup? {
    return if (thirdPickup) {
        ThirdPickup(
            isThirdPickup = true,
            thirdName = receiverName,
            thirdRut = receiverRut,
            thirdCellphone = receiverCellphone
        )
    } else null
}

/**
 * Copies only the orderId and status fields.
 */
fun OrderResponse.toOrderStatus(): RequestFailure {
    return RequestFailure(
        orderId = orderId,
        status = status
    )
}

fun Purchase.toCartRequest(): CartRequest {
    // A null or blank storeId means home delivery. Any non-blank storeId means store pickup.
    val isDelivery = deliveryInformation.storeId.isNullOrBlank()

    return CartRequest(
        cartId = cartId,
        price = price,
        offerCode = offerCode,
        campaignCode = campaignCode,
        contactId = contactId,
        deliveryInformation = deliveryInformation.run {
            DeliveryInformation(
                shippingMethod = shippingMethod,
                date = date,
                address = if (isDelivery) address.formatAddress() else address,
                regionId = region,
                region = regionName,
                commune = commune,
                reference = reference,
                apartmentNumber = apartmentNumber,
                storeId = storeId
            )
        },
        clientInformation = ClientInformationRequest(
            name = clientInformation.name,
            lastname = clientInformation.lastname,
            email = clientInformation.email
        ),
        thirdPickup = receiverInfo.toThirdPickup()
    )
}
