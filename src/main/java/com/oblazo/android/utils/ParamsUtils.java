/*
 * Tells whether a string parameter holds a real value: not null, not empty, and not the literal
 * text "null".
 */
package com.oblazo.android.utils;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * ParamsUtils.
 */

public final class ParamsUtils {

    /**
     * Singleton instance.
     */
    public static final ParamsUtils INSTANCE = new ParamsUtils();

    private ParamsUtils() {
    }

    /**
     * validate.
     *
     * @param param String
     * @return boolean
     */
    public final boolean isValidated(String param) {

        // The check is case-sensitive and does not trim, so "null" gives false while " " or "NULL"
        // give true.
        if (param != null && !TextUtils.isEmpty(param) && !Intrinsics.areEqual(param, "null")) {
            return true;
        }
        return false;
    }
}
