package app.framemetrics

import android.view.FrameMetrics
import android.view.View
import android.view.Window

class FrameMetricsCollector(jankStats: JankStats, view: View, window: Window) :
    FrameMetricsBase(jankStats, view, window) {
    /**
     * Shared FrameData object, updated with the values of each frame and returned again.
     */
    private val metricsData =
        FrameData(0, 0, 0, 0, 0, false, frameStates)

    /**
     * This value is what the base class receives as the frame's total duration.
     */
    override fun getTotalDuration(metrics: FrameMetrics): Long {
        return metrics.getMetric(FrameMetrics.DEADLINE)
    }

    /**
     * Builds the FrameData of a frame from its FrameMetrics, reusing [metricsData].
     */
    override fun createFrameData(
        frameTimeNanos: Long,
        expectedDuration: Long,
        frameMetrics: FrameMetrics,
    ): FrameData {
        // Only the UI-side stages are summed, not GPU or swap time. For example, 2+1+4+1+3+1 ms
        // gives 12 ms, which can be below TOTAL_DURATION.
        val frameDuration =
            frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION) +
                    frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION) +
                    frameMetrics.getMetric(FrameMetrics.DRAW_DURATION) +
                    frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION) +
                    frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION) +
                    frameMetrics.getMetric(FrameMetrics.SYNC_DURATION)
        // Frame start plus the time spent on the UI work of the frame
        recordFrameMs(frameTimeNanos + frameDuration)

        // Gather the states that were active during this frame
        frameBufferHolder.mFrameStateBuffer?.collectStates(
            frameTimeNanos, lastFrameTime, frameStates
        )
        // A frame counts as jank only when its UI work exceeds the expected duration. For example,
        // 12 ms against an expected 16 ms is not jank.
        val detailsJank = frameDuration > expectedDuration
        val totalDuration =
            frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION)
        val cpuDuration =
            totalDuration - frameMetrics.getMetric(FrameMetrics.GPU_DURATION) +
                    frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION)
        // This is positive when the frame ended after its deadline and negative when time was left
        // over.
        val overrun =
            totalDuration - frameMetrics.getMetric(FrameMetrics.DEADLINE)
        metricsData.update(
            frameTimeNanos,
            frameDuration,
            cpuDuration,
            totalDuration,
            overrun,
            detailsJank
        )
        // The same instance is returned for every frame, so callers must copy any values they keep
        // before the next frame overwrites them.
        return metricsData
    }
}
