/*
 * Describes a subscriber as eight string fields, with a factory for a blank value.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class SubscriberInfo(
    val subscriberId: String,
    val planCode: String,
    val planName: String,
    val segment: String,
    val estado: String,
    val activationDate: String,
    val dateState: String,
    val clientType: String
) {
    companion object {
        /**
         * Each call builds a new instance with all fields empty; as a data class, any two such
         * instances are equal.
         */
        fun createEmpty(): SubscriberInfo {
            return SubscriberInfo(
                subscriberId = "",
                planCode = "",
                planName = "",
                segment = "",
                estado = "",
                activationDate = "",
                dateState = "",
                clientType = ""
            )
        }
    }

}
