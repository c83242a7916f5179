package validation

import app.navigation.RumTracker
import com.datadog.android.rum.RumErrorSource

/**
 * The body of a successful response; a missing body is reported to RUM with the given message and
 * source, and thrown as IllegalStateException.
 */
fun <T> verifyBody(body: T?, message: String, source: RumErrorSource): T {
    if (body == null) {
        val error = IllegalStateException(message)
        RumTracker.addErrorEvent(message, source, error)
        throw error
    }
    return body
}
