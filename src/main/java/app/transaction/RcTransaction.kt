/*
 * Holds one transaction record; only beneficiaryNumber is required, and isAdmin defaults to true.
 */
package app.transaction

data class RcTransaction(
    val beneficiaryNumber: String,
    var transactionId: String? = null,
    var credit: String? = null,
    val beneficiarySegment: String? = null,
    var isAdmin: Boolean = true
)
