/*
 * Closed set of auth failure kinds; only GeneralError carries a message string.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
sealed class AuthErrorType {
    data object Darkside: AuthErrorType()
    data object SessionExpired: AuthErrorType()
    data class GeneralError(val error: String): AuthErrorType()
}
