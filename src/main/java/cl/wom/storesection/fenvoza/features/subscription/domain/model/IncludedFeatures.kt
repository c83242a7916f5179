/*
 * Wraps a list of feature descriptions held as plain strings.
 */
package cl.wom.storesection.fenvoza.features.subscription.domain.model

data class IncludedFeatures(
    val features: List<String>
)
