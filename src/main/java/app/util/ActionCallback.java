/*
 * Callback with no arguments or result, run by RootDetector.guardUnsafeDevice.
 */
package app.util;

public interface ActionCallback {
    void invoke();
}
