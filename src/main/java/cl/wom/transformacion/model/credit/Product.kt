package cl.wom.transformacion.model.credit

import androidx.annotation.Keep

/**
 * Product offered within a credit score: its category ("ott_sva_seguros" for insurance) and the
 * credit granted for it, as the string received.
 */
@Keep
data class Product(
    var category: String? = null,
    var creditScore: String? = null
)
