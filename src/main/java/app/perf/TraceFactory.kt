package app.perf

import android.content.Context
import com.google.firebase.perf.metrics.Trace

object TraceFactory {
    // Tracing is disabled: no trace is ever created.
    @JvmStatic
    fun createTrace(event: String, context: Context): Trace? {
        return null
    }

    @JvmStatic
    fun createTraceForEvent(event: String): Trace? {
        return null
    }
}
