package app.cynerix

/**
 * Body of /marketplace/bundles/purchasable: the bags the line can buy now.
 */
data class BolsasResponse(
    val bundles: List<BolsaItem>
)
