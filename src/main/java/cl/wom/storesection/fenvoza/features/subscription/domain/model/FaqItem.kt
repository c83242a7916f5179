package cl.wom.storesection.fenvoza.features.subscription.domain.model

data class FaqItem(
    val titulo: String, // Specific structure for FAQ items within DetailCB
    val descripcion: String
)
