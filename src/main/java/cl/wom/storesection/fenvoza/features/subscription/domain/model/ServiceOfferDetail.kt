package cl.wom.storesection.fenvoza.features.subscription.domain.model

/**
 * Detalle de la oferta de un servicio de suscripción.
 */
data class ServiceOfferDetail(
    val planName: String,
    val offerCode: String,
    val offerName: String,
    val price: String,
    val includedFeatures: IncludedFeatures
)
