package com.oblazo.android.hms.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.oblazo.android.commons.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The type Hms utils.
 */
public class HMSUtils {

    /**
     * Register push token.
     *
     * @param context,  application context
     * @param token,    harmony token
     * @param type,     type of token
     */
    public static void registerPushToken(Context context, String token, int type) {
        try {
            // If the class is absent, the token is silently not registered.
            Class<?> clazz = Utils.INSTANCE.isImplementedClass("com.oblazo.android.utils.ServiceUtils");
            if (clazz != null) {
                Method registerPushToken = clazz.getDeclaredMethod(
                        "registerPushToken",
                        Context.class, String.class, int.class
                );
                // An exception thrown by the target method arrives as InvocationTargetException
                // and is only printed, never rethrown to the caller.
                registerPushToken.invoke(clazz, context, token, type);
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether Harmony (Huawei Mobile Services) can deliver pushes: its core app is installed.
     *
     * @param context, application context
     */
    public static Boolean isHarmonyEnabled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
