/*
 * Abstract holder of a JankStats instance whose subclasses implement onJankChanged.
 */
package app.framemetrics

import androidx.metrics.performance.JankStats

abstract class JankTracker internal constructor(jankStats: JankStats) {
    /**
     * The JankStats instance passed at construction.
     */
    private val jankStats: JankStats = jankStats

    abstract fun onJankChanged(isJank: Boolean)

    companion object {
        // Shared by all instances; starts at -1.
        var lastFrameNanos = -1L
    }
}
