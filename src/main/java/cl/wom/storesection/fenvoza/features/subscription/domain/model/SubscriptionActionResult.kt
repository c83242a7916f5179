package cl.wom.storesection.fenvoza.features.subscription.domain.model

/**
 * Representa el resultado de una acción de suscripción.
 */
sealed class SubscriptionActionResult {
    /**
     * Being a sealed set, a when over these cases needs no else branch.
     */
    object Success : SubscriptionActionResult()
    object ErrorFirst : SubscriptionActionResult()
    object ErrorSecond : SubscriptionActionResult()
}
