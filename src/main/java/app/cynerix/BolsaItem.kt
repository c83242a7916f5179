package app.cynerix

/**
 * One featured bolsa of the store's carousel: its offer code, category (code "2" mixed, "3" data,
 * "4" voice, ...), price as the back end sends it (a whole number in a string), validity dates and
 * the payment methods it can be bought with.
 */
data class BolsaItem(
    val code: String = "",
    val name: String = "",
    val description: String = "",
    val price: String = "0",
    val categoryCode: String = "",
    val categoryName: String = "",
    val effectDate: String? = null,
    val expirationDate: String? = null,
    val paymentMethods: List<String> = emptyList()
)
