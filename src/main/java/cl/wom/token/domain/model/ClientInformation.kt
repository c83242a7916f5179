/*
 * Holds a client's identity, contact and account details, with flags and the subscription count
 * also kept as strings for callers to interpret.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class ClientInformation(
    val rutClient: String,
    val clientCode: String,
    val clientName: String,
    val clientLastName: String,
    val email: String,
    val creationDate: String,
    val isAdmin: String,
    val isMultiline: String,
    val businessSegment: String,
    val totalSubscriptions: String
) {
    companion object {
        /**
         * Builds a new instance with every field an empty string, giving callers a non-null value
         * before real data exists.
         */
        fun empty() = ClientInformation(
            rutClient = "",
            clientCode = "",
            clientName = "",
            clientLastName = "",
            email = "",
            creationDate = "",
            isAdmin = "",
            isMultiline = "",
            businessSegment = "",
            totalSubscriptions = ""
        )
    }
}
