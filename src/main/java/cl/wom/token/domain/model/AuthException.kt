/*
 * Throwable wrapper for an AuthErrorType; no message or cause is set.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
class AuthException(val errorType: AuthErrorType): Exception()
