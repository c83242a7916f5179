package cl.wom.storesection.fenvoza.features.subscription.domain.model

/**
 * Respuesta al manejar una suscripción.
 */
data class ManageSubscriptionResponse(
    val order: String,
    val manageDates: ManageDates
)
