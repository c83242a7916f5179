package cl.wom.storesection.fenvoza.features.subscription.domain.model

/**
 * Unlike ActivePlanDetail, both dates here are required and kept as strings.
 */
data class ManageDates(
    val expDate: String, // Consider using java.util.Date or similar for dates
    val effDate: String

)
