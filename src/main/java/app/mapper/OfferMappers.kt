package app.mapper

import app.model.OfferModel
import app.offers.CarrierOffer

/**
 * Leaves estado at CarrierOffer's default, so converting a CarrierOffer to OfferModel and back does
 * not keep estado.
 */
fun OfferModel.toOffer() : CarrierOffer {
    return CarrierOffer(
        offerCode = offerCode,
        title = title,
        iconUrl = iconUrl,
        category = category,
        urlDirect = urlDirect,
        position = position,
        isToolbox = isToolbox,
        isEnabled = isEnabled
    )
}

fun CarrierOffer.toModel() : OfferModel {
    return OfferModel(
        offerCode = offerCode,
        title = title,
        iconUrl = iconUrl,
        category = category,
        urlDirect = urlDirect,
        position = position,
        isToolbox = isToolbox,
        isEnabled = isEnabled
    )
}

fun OfferModel.toDomain(): CarrierOffer = toOffer()
