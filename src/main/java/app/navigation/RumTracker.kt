/*
 * Sends RUM views, custom actions and errors to the monitor returned by GlobalRumMonitor.get(),
 * which is looked up again on every call. Views are keyed by NamedItem.id, so stopRumView must be
 * passed an item whose id matches the one given to startRumView.
 */
package app.navigation

import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumErrorSource

object RumTracker {
    fun startRumView(view: NamedItem) {
        GlobalRumMonitor.get().startView(view.id, view.name)
    }

    fun stopRumView(view: NamedItem) {
        GlobalRumMonitor.get().stopView(view.id)
    }

    fun addCustomAction(name: String, attributes: Map<String, Any?> = emptyMap()) {
        GlobalRumMonitor.get().addAction(RumActionType.CUSTOM, name, attributes)
    }

    fun addErrorEvent(
        message: String,
        errorSource: RumErrorSource = RumErrorSource.SOURCE,
        throwable: Throwable? = null,
        map: Map<String, Any?> = emptyMap()
    ) {
        // With the defaults, an error is reported from RumErrorSource.SOURCE with no throwable and
        // no extra attributes.
        GlobalRumMonitor.get().addError(message, errorSource, throwable, map)
    }

    /** An informative event (e.g. a renewed session), logged as a custom action. */
    fun addInfoEvent(message: String, attributes: Map<String, Any?> = emptyMap()) {
        GlobalRumMonitor.get().addAction(RumActionType.CUSTOM, message, attributes)
    }
}
