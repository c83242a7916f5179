/*
 * Keeps debtStatus and idFolio as text, while amountToPay and pendingAmount are nullable Ints that
 * callers must null-check.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep

@Keep
data class DebtResponse(
    var debtStatus: String? = null,
    var amountToPay: Int? = null,
    var idFolio: String? = null,
    var pendingAmount: Int? = null
)
