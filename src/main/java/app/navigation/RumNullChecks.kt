package app.navigation

import com.datadog.android.rum.RumErrorSource

/**
 * Asserts that [value] is not null. If null, logs an error to Datadog RUM and throws
 * [IllegalStateException].
 */
inline fun <T : Any> requireNotNullReported(
    value: T?,
    message: String,
    errorSource: RumErrorSource = RumErrorSource.SOURCE
): T {
    if (value != null) return value
    // One exception instance is both attached to the RUM error event and thrown.
    val ex = IllegalStateException(message)
    RumTracker.addErrorEvent(message, errorSource, ex)
    throw ex
}
