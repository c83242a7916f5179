/*
 * Distinguishes the two kinds of history entry: activation and deactivation.
 */
package cl.wom.storesection.fenvoza.features.subscription.domain.model

enum class HistoryType {
    ACTIVATION,
    DEACTIVATION
}
