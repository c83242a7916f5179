/*
 * Carries an error's code and message, either of which may be null.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class ErrorResponse(
    val code: String?,
    val message: String?
)
