/*
 * Describes an active plan; its dates and price are plain strings, and its expiration date may be
 * null.
 */
package cl.wom.storesection.fenvoza.features.subscription.domain.model

data class ActivePlanDetail(
    val planCode: String,
    val expDate: String?,
    val planName: String,
    val effDate: String,
    val price: String
)
