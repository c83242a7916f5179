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

private fun ReceiverInfo.toThirdPickup(): ThirdPickup? {
    return if (thirdPickup) {
        ThirdPickup(
            third_pickup = true,
            third_name = receiverName,
            third_rut = receiverRut,
            third_cellphone = receiverCellphone
        )
    } else null
}

fun OrderResponse.toOrderStatus(): RequestFailure {
    return RequestFailure(
        orderId = orderId,
        status = status
    )
}

fun Purchase.toCartRequest(): CartRequest {
    val isDelivery = deliveryInformation.storeId.isNullOrBlank()

    return CartRequest(
        idCart = cartId,
        totalPrice = price,
        offer = offerCode,
        campaign = campaignCode,
        contactId = contactId,
        deliveryInformation = deliveryInformation.run {
            DeliveryInformation(
                shippingMethod = shippingMethod,
                date = date,
                rawAddress = if (isDelivery) formatAddress(address) else address,
                regionCode = region,
                regionName = regionName,
                communeName = commune,
                reference = reference,
                apartmentNumber = apartmentNumber,
                storeId = storeId
            )
        },
        clientInformation = ClientInformationRequest(
            firstName = clientInformation.name,
            lastName = clientInformation.lastname,
            email = clientInformation.email
        ),
        receiverInformation = receiverInfo.toThirdPickup()
    )
}
