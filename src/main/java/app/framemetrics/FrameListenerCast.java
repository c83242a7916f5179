/*
 * Casts any object to a frame-metrics listener; a non-listener throws ClassCastException.
 */
package app.framemetrics;

import android.view.Window.OnFrameMetricsAvailableListener;

public abstract class FrameListenerCast {
    public static OnFrameMetricsAvailableListener asFrameMetricsListener(Object object) {
        return (OnFrameMetricsAvailableListener) object;
    }
}
