package cl.wom.storesection.fenvoza.features.subscription.domain.model

/**
 * Respuesta al validar el estado de una orden.
 */
data class ValidateOrderStatusResponse(
    val statusOrder: String,
    val manageDates: ManageDates
)
