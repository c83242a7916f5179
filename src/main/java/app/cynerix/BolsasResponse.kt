package app.cynerix

/** The featured bolsas of a line, as the store's carousel shows them. */
data class BolsasResponse(
    val bundles: List<BolsaItem> = emptyList()
)
