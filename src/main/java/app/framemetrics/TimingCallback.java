/*
 * Abstract callback that receives three long timing values in one call.
 */
package app.framemetrics;

public abstract class TimingCallback {
    public abstract void onTimings(long first, long second, long third);
}
