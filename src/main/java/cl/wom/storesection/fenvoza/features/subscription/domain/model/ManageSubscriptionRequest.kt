package cl.wom.storesection.fenvoza.features.subscription.domain.model

/**
 * action is plain text, not ActionType; otp defaults to null when omitted.
 */
data class ManageSubscriptionRequest(
    val action: String,
    val offerCode: String,
    val otp: String? = null // Opcional, ya que puede no siempre estar presente
)
