/*
 * Turns a failed Retrofit response into an AuthException whose type depends on the status code and
 * the error body's message: 403 gives Darkside, 401 or a message containing "401" gives
 * SessionExpired, and anything else gives a GeneralError.
 */
package app.auth3

import cl.wom.token.domain.model.AuthErrorType
import cl.wom.token.domain.model.AuthException
import network.ErrorResponseMapper
import retrofit2.Response

abstract class AuthErrorMapper {
    companion object {
        fun toAuthException(response: Response<*>): Exception {
            val error =
                ErrorResponseMapper.toErrorResponse(response)?.message

            val errorMessage = error ?: "Unknown error"
            // For example, a 500 whose body yields no message becomes GeneralError("500 Unknown
            // error").
            val fullError = "${response.code()} $errorMessage"

            // Status codes are checked before the message text, so a 403 stays Darkside even if
            // its message mentions 401.
            return when {
                response.code() == 403 -> AuthException(AuthErrorType.Darkside)
                response.code() == 401 -> AuthException(AuthErrorType.SessionExpired)
                errorMessage.contains("401", ignoreCase = true) ->
                    AuthException(AuthErrorType.SessionExpired)
                else -> AuthException(AuthErrorType.GeneralError(fullError))
            }
        }
    }
}
