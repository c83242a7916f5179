package com.oblazo.android.commons.utils;

import android.content.Context;

/**
 * Small SDK helpers: optional modules looked up by class name, and the visit-event timestamp.
 */
public final class Utils {

    public static final Utils INSTANCE = new Utils();

    private Utils() {
    }

    /** The class of that name when it is part of the app, else null. */
    public final Class<?> isImplementedClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /**
     * True when the last visit event is older than the configured sync time (in hours,
     * PreferenceUtils.getServiceSyncTime), or none was ever sent.
     */
    public final boolean isServiceTimestampExceed(Context context) {
        long last = PreferenceUtils.getServiceTimeStamp(context);
        long syncMillis = PreferenceUtils.getServiceSyncTime(context) * 3600000L;
        return last == 0 || System.currentTimeMillis() - last >= syncMillis;
    }

    public final void setServiceTimeStamp(Context context) {
        PreferenceUtils.setServiceTimeStamp(context, System.currentTimeMillis());
    }
}
