/*
 * Decides whether the app may proceed on this device. isRootedDevice looks for an su file in each
 * PATH directory. guardUnsafeDevice then either runs the caller's callback or opens
 * UnSafeModeActivity instead.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import cl.wom.transformacion.appwommobile.enrolamiento.activity.UnSafeModeActivity;
import cl.wom.transformacion.helpers.WomUtil;

import java.io.File;

public abstract class RootDetector {

    private static boolean isRootedInternal() {
        return isRootedDevice();
    }

    /** Looks for an su binary in any directory of the PATH. */
    public static boolean isRootedDevice() {
        // One match is enough; a directory that does not exist just fails the exists check.
        for (String path : System.getenv("PATH").split(":") ) {
            if (new File(path, "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNotRooted() {
        return !isRootedInternal();
    }

    public static void guardUnsafeDevice(Activity activity, ActionCallback callback) {
        // A null activity, a device without su, or a tablet runs the callback, so tablets pass
        // even when rooted.
        if (activity == null || isNotRooted() || WomUtil.isTablet(activity)) {
            if (callback != null) {
                callback.invoke();
            }
        } else {
            Intent intent = new Intent(activity, UnSafeModeActivity.class);
            activity.startActivity(intent);
        }
    }
}
