package cl.wom.storesection.fenvoza.features.subscription.domain.model

// Modelo para la respuesta general de servicios
data class FenvoZaServiceDetailResponse(
    val statusCB: String,
    val detailCB: List<DetailCBItem>,
    val offers: List<ServiceOfferDetail>?,
    val emailConfigured: String?
)
