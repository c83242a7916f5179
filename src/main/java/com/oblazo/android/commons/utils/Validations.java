package com.oblazo.android.commons.utils;

import android.content.Context;

import com.oblazo.android.utils.ParamsUtils;

/**
 * Checks made before a request to the SDK's API: the stored app key and device id must be set.
 */
public final class Validations {

    public static final Validations INSTANCE = new Validations();

    private Validations() {
    }

    public static boolean isAppKeyFormat(Context context) {
        return ParamsUtils.INSTANCE.isValidated(PreferenceUtils.getAppKey(context));
    }

    public static boolean isDeviceIdFormat(String deviceId) {
        return ParamsUtils.INSTANCE.isValidated(deviceId);
    }

    public final boolean isValidFormatRequest(Context context) {
        return isAppKeyFormat(context) && isDeviceIdFormat(PreferenceUtils.getDeviceId(context));
    }
}
