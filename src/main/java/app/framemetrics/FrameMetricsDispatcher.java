/*
 * Forwards a window's frame metrics and dropped-frame count unchanged to the given listener's
 * callback.
 */
package app.framemetrics;

import android.view.FrameMetrics;
import android.view.Window;
import android.view.Window.OnFrameMetricsAvailableListener;

public abstract class FrameMetricsDispatcher {
    public static void dispatchFrameMetrics(OnFrameMetricsAvailableListener listener, Window window, FrameMetrics metrics, int dropCount) {
        listener.onFrameMetricsAvailable(window, metrics, dropCount);
    }
}
