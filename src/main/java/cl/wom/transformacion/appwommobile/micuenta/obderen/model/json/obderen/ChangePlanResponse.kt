/*
 * Holds three nullable values, all null by default: a credit flag, an integer amount and a
 * transaction string.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen

import androidx.annotation.Keep

@Keep
data class ChangePlanResponse(
    var availableCredit: Boolean? = null,
    var amountCredit: Int? = null,
    var transaction: String? = null
)
