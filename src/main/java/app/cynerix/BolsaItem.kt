package app.cynerix

/**
 * One purchasable bag. price is the whole amount as text (e.g. "1990"); categoryCode names the bag
 * family (2 mixed, 3 data, 4 voice, 5 roaming, 6 unlimited, 7 Plan Zero, 9 promo flash);
 * paymentMethods are the payment codes the bag accepts (e.g. "SALDO", "WEBPAY").
 */
data class BolsaItem(
    val code: String,
    val name: String,
    val description: String,
    val price: String,
    val categoryCode: String,
    val categoryName: String,
    val effectDate: String?,
    val expirationDate: String?,
    val paymentMethods: List<String>
)
