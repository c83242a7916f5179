/*
 * Holds one balance reading in nullable fields, keeping amounts and dates as unparsed strings.
 */
package app.model.balance

data class GraphicValue(
    val balance: String?,
    val initialBalance: String?,
    val infinity: Boolean?,
    val unity: String?,
    val activationDate: String?,
    val expirationDate: String?,
    val infinityExpirationDate: String?,
    val usedBalance: String?,
    val freeDataBalance: String?
)
