/*
 * Holds a billing cycle's start, finish and next values as strings, without parsing them as dates.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class BillingCycle(
    val start: String,
    val finish: String,
    val next: String
) {
    companion object {
        //Devuelve un objeto vacío.
        fun empty() = BillingCycle("", "", "")
    }
}
