/*
 * Holds an account's code, payment type, payment line and state as four plain strings.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class AccountInfo(
    val accountCode: String,
    val paymentType: String,
    val paymentLine: String,
    val accountState: String
) {
    companion object {
        //Devuelve un objeto vacío.
        fun empty() = AccountInfo("", "", "", "")
    }
}
