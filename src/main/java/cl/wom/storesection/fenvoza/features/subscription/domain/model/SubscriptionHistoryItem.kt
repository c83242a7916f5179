package cl.wom.storesection.fenvoza.features.subscription.domain.model

/**
 * Modelo de datos para un ítem en el historial de suscripciones.
 */
data class SubscriptionHistoryItem(
    val title: String,
    val date: String,
    val channel: String,
    val actionType: String,
    val price: String?,
    val offerCode: String,
    val failed: Any?,
    val planName: String
)
