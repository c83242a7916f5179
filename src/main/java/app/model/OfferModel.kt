package app.model

/**
 * A carrier-billing offer as the offers cache stores it (one row of OffersDatabase): the fields of
 * CarrierOffer without estado.
 */
data class OfferModel(
    val offerCode: String,
    val title: String,
    val iconUrl: String,
    val category: String,
    val urlDirect: String?,
    val position: Int,
    val isToolbox: Boolean?,
    val isEnabled: Boolean
)
