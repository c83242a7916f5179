package dao

import app.model.OfferModel

/**
 * The cached carrier-billing services (table carrier_billing_services).
 */
interface ServiceDao {

    fun getAllOffers(): List<OfferModel>

    /** A service already stored under the same offerCode is replaced. */
    fun insertOffers(offers: List<OfferModel>)

    fun clearOffers()
}
