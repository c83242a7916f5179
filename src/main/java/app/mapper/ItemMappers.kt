/*
 * Maps an OfferItem to an always-enabled CarrierOffer, defaulting a missing icon URL to empty and
 * a null toolbox flag to false.
 */
package app.mapper

import app.offers.CarrierOffer
import app.offers.OfferItem

fun OfferItem.toOffer() = CarrierOffer(
    offerCode = id,
    title = title,
    iconUrl = icon?.url ?: "",
    category = description,
    urlDirect = urlDirect,
    position = position,
    isToolbox = isToolbox ?: false,
    isEnabled = true,
    estado = this.estado,
)
