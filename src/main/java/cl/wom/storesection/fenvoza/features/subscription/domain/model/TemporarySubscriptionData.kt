package cl.wom.storesection.fenvoza.features.subscription.domain.model

/**
 * Datos temporales de una suscripción.
 */
data class TemporarySubscriptionData(
    val serviceTitle: String,
    val iconUrl: String,
    val price: Int,
    val effDate: String,
    val email: String
)
