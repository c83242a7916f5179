package com.oblazo.android.commons.utils;

import android.content.Context;

import com.oblazo.android.commons.models.Error;

/**
 * The SDK's logger: lines are collected with d/i/w/e and sent to logcat under the tag by
 * writeLog. Debug, info and warning lines are written only while the stored debug flag
 * (PreferenceUtils.getLogDebug) is on; errors always.
 */
public class Log {

    private final String tag;
    private final Context context;
    private final StringBuilder lines = new StringBuilder();
    private int level = android.util.Log.DEBUG;

    public Log(String tag, Context context) {
        this.tag = tag;
        this.context = context;
    }

    public void d(String message) {
        add(android.util.Log.DEBUG, message);
    }

    public void i(String message) {
        add(android.util.Log.INFO, message);
    }

    public void w(String message) {
        add(android.util.Log.WARN, message);
    }

    public void e(String message) {
        add(android.util.Log.ERROR, message);
    }

    public void e(Error error) {
        add(android.util.Log.ERROR, error == null ? null : error.getErrorCode() + ": " + error.getErrorMessage());
    }

    private void add(int lineLevel, String message) {
        if (lines.length() > 0) {
            lines.append('\n');
        }
        lines.append(message);
        level = Math.max(level, lineLevel);
    }

    /** Writes the collected lines as one entry and starts a new one. */
    public void writeLog() {
        if (lines.length() == 0) {
            return;
        }
        if (level >= android.util.Log.ERROR || PreferenceUtils.getLogDebug(context)) {
            android.util.Log.println(level, tag, lines.toString());
        }
        lines.setLength(0);
        level = android.util.Log.DEBUG;
    }
}
