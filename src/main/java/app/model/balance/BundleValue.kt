/*
 * Omitted arguments default to 0 or "", though null can still be passed.
 */
package app.model.balance

data class BundleValue(
    val balance: Int? = 0,
    val initialBalance: Int? = 0,
    val expirationDate: String? = "",
    val activationDate: String? = "",
    val unity: String? = ""
)
