/*
 * Turns checkout order parameters into the request sent to the data layer, and shipping DTOs into
 * shipping models. toShippingMethods builds its result through toShippingDetail, once for each
 * option present.
 */
package checkout.mapper

import app.checkout.model.OrderParams
import app.checkout.model.ShippingDetail
import app.checkout.model.ShippingMethod
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto.ShippingDetailDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto.ShippingMethodsDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.request.CheckoutRequest

/**
 * The store id is sent only when type is not exactly "delivery". For example, "pickup" keeps
 * storeId, and so does "Delivery", because the comparison is case-sensitive.
 */
fun OrderParams.toCheckoutRequest(): CheckoutRequest =
    CheckoutRequest(
        cartId = cartId,
        name = name,
        lastname = lastName,
        email = email,
        region = region,
        commune = commune,
        street = street,
        type = type,
        pickupStoreId = if (type == "delivery") null else storeId
    )

/**
 * A null dto gives empty strings, price 0 and a null fullDate. dayNumber is the text before the
 * first "-", so "14-03" gives "14", and a date without "-" is returned whole.
 */
fun toShippingDetail(dto: ShippingDetailDTO?) = ShippingDetail(
    fullDate = dto?.date,
    dayNumber = dto?.date?.substringBefore("-") ?: "",
    dayName = dto?.dayOfWeek ?: "",
    price = dto?.price ?: 0,
    methodCode = dto?.methodCode ?: ""
)

/**
 * A missing express or normal option stays null rather than becoming a detail with empty fields.
 */
fun ShippingMethodsDTO.toShippingMethods(): ShippingMethod = ShippingMethod(
    express = express?.let { toShippingDetail(it) },
    normal = normal?.let { toShippingDetail(it) }
)
