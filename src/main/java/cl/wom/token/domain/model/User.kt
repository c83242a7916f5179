/*
 * Holds a user's identity strings, role, a loosely typed info list and several boolean flags, with
 * a factory for a blank user.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class User(
    val name: String,
    val lastname: String,
    val mail: String,
    val rut: String,
    val isAdmin: Boolean,
    val isWom: Boolean,
    val isWompay: Boolean,
    val userRole: String,
    val userInfo: List<Any?>,
    val isCorporate: Boolean,
    val isActive: Boolean,
    val isAutoPayment: Boolean,
    val autoPaymentType: String
) {
    companion object {
        /**
         * Builds a user with empty strings, an empty info list and every flag false; it equals any
         * other blank user because this is a data class.
         */
        fun createEmpty(): User {
            return User(
                name = "",
                lastname = "",
                mail = "",
                rut = "",
                isAdmin = false,
                isWom = false,
                isWompay = false,
                userRole = "",
                userInfo = emptyList(),
                isCorporate = false,
                isActive = false,
                isAutoPayment = false,
                autoPaymentType = ""
            )
        }
    }
}
