/*
 * Runs a suspending block that returns a Result up to maxAttempts times, waiting between failures
 * with a delay that grows by factor each time. After each failure, shouldRetry decides whether to
 * go on. On giving up, the failure is reported as a RUM error event with the given attributes and
 * returned unchanged, while a success is logged as a RUM action and returned at once.
 */
package app.auth3

import cl.wom.token.domain.model.AuthErrorType
import cl.wom.token.domain.model.AuthException
import com.datadog.android.rum.RumErrorSource
import kotlinx.coroutines.delay
import app.navigation.RumTracker

abstract class RetryHelper {
    companion object {
        suspend fun <T> retryWithBackoff(
            maxAttempts: Int = 3,
            initialDelay: Long = 500,
            factor: Double = 2.0,
            block: suspend () -> Result<T>,
            attributes: Map<String, Any?> = emptyMap()
        ): Result<T> {
            var currentDelay = initialDelay
            var attempt = 0
            var lastError: Throwable? = null

            while (attempt < maxAttempts) {
                val result = block()
                if (result.isSuccess) {
                    // The attempt number is shown one-based, so a success on the first try logs
                    // #1.
                    RumTracker.addCustomAction("Refresh successful attempt #${attempt+1}")
                    return result
                }

                val error = result.exceptionOrNull()
                if (error != null) {
                    lastError = error

                    // This text is built only for the RUM error event and is not attached to the
                    // returned failure.
                    val errorMessage = if (error is AuthException)
                        when (val type = error.errorType) {
                            AuthErrorType.SessionExpired ->
                                "Session Expired"
                            AuthErrorType.Darkside ->
                                "Darkside"
                            is AuthErrorType.GeneralError ->
                                type.error
                        }
                    else
                        "${error.message} (${error.cause})"

                    if (!shouldRetry(error, attempt, maxAttempts)) {
                        RumTracker.addErrorEvent(
                            "Error: $errorMessage",
                            RumErrorSource.NETWORK,
                            error,
                            attributes
                        )
                        return Result.failure(error)
                    }

                    // Exponential backoff before the next attempt
                    delay(currentDelay)
                    // With the defaults, failures on tries one and two wait 500 then 1000 ms, and
                    // the third failure hits the attempt limit in shouldRetry, so no wait follows
                    // it.
                    currentDelay = (currentDelay * factor).toLong()
                }
                attempt++
            }

            // Reached only when maxAttempts is zero or less, because the last allowed attempt
            // always returns from inside the loop, either as a success or through shouldRetry.
            return Result.failure(lastError ?: IllegalStateException("Block failed to execute"))
        }

        private fun shouldRetry(e: Throwable, attempt: Int, maxAttempts: Int): Boolean {
            return when {
                // attempt is zero-based, so attempt + 1 is the number of tries made so far.
                // SessionExpired and Darkside end retries at once.
                attempt + 1 >= maxAttempts -> false
                e is AuthException -> when (e.errorType) {
                    is AuthErrorType.SessionExpired,
                    is AuthErrorType.Darkside -> false
                    else -> true
                }
                else -> true
            }
        }
    }
}
