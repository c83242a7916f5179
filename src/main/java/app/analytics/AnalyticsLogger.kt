package app.analytics

import android.content.Context

import app.analytics.factory.AnalyticsFactory

/**
 * Logs analytic events to Firebase.
 */
object AnalyticsLogger {
    /**
     *  Logs a firebase event [eventName], storing [port] under "LINEA_PORT".
     */
    fun logEvent(eventName: String?, port: String?, context: Context?, enabled: Boolean) {
        val bundle = AnalyticsFactory.createBundle(context, enabled)
        val analytics = AnalyticsFactory.getFirebaseAnalytics(context)
        bundle.putString("LINEA_PORT", port)
        // Throws if eventName is null, but only when firebaseAnalytics returned an instance; with
        // none, nothing is logged.
        analytics?.logEvent(eventName!!, bundle)
    }
}
