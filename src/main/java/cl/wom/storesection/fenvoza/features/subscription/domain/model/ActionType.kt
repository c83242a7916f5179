/*
 * Lists the three actions a subscription can undergo: activation, deactivation and reactivation.
 */
package cl.wom.storesection.fenvoza.features.subscription.domain.model

enum class ActionType {
    ACTIVATE,
    DEACTIVATE,
    REACTIVATE
}
