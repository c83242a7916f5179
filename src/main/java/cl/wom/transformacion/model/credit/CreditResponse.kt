/*
 * Wraps a credit response, made of the authorization, extra data and validity. Each is nullable
 * with a private setter. It derives the client's credit amount from the authorization's scores.
 * Equality and hash treat two null fields as equal.
 */
package cl.wom.transformacion.model.credit

import cl.wom.transformacion.data.remote.model.credit.AddData

class CreditResponse {
    var authorizeCredit: AuthorizeCredit? = null
        private set
    var addData: List<AddData>? = null
        private set
    var validFor: ValidFor? = null
        private set

    // Credit of the last insurance product found among the level "A" scores, or 0.
    val clientCredit: Int
        get() {
            // Example: scores A with an insurance product of 500, then B, then A with 300 give
            // 300; a null authorization or no match gives 0.
            return authorizeCredit?.creditScore?.filter {
                it.attentionLevel == "A"
            }?.mapNotNull {
                // Keeps the first product of the insurance category in each score, and drops
                // scores without one.
                it.product.filter { item ->
                    item.category == "ott_sva_seguros"
                }.firstOrNull()
            }?.lastOrNull()?.creditScore?.toInt() ?: 0
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditResponse) return false
        if (authorizeCredit != other.authorizeCredit) return false
        if (addData != other.addData) return false
        return validFor == other.validFor
    }

    override fun hashCode(): Int {
        var result = authorizeCredit?.hashCode() ?: 0
        result = 31 * result + (addData?.hashCode() ?: 0)
        result = 31 * result + (validFor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreditResponse(authorizeCredit=$authorizeCredit, addData=$addData, validFor=$validFor)"
    }
}
