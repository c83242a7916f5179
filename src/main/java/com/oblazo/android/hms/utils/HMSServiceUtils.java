/*
 * Shows a push notification through a class looked up by name at runtime, so the notification code
 * runs only when that class is present. Utils.INSTANCE.isImplementedClass yields the class or
 * null. When found, it is built from the Push and its showNotification(Context) method is called
 * by reflection.
 */
package com.oblazo.android.hms.utils;

import android.content.Context;

import com.oblazo.android.commons.models.Push;
import com.oblazo.android.commons.utils.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * The type Hms service utils.
 */
public class HMSServiceUtils {

    /**
     * Shows a notification of pushModel.
     *
     * @param context  application context
     * @param pushModel the push model
     */
    public static void showNotification(Context context, Push pushModel) {
        // A null result means the class is not available, and nothing is shown.
        Class<?> clazz = Utils.INSTANCE.isImplementedClass("com.oblazo.android.models.PushNotification");
        if (clazz != null) {
            try {
                Constructor<?> instance = clazz.getConstructor(Push.class);
                Object pushNotification = instance.newInstance(pushModel);
                Class<?> showMethodClass = pushNotification.getClass();
                // getDeclaredMethod finds only a method declared on that class itself, not an
                // inherited one.
                Method showMethod = showMethodClass.getDeclaredMethod(
                        "showNotification",
                        Context.class
                );
                showMethod.invoke(pushNotification, context);
            } catch (Exception e) {
                // Any reflective failure, including an exception thrown inside showNotification,
                // is printed and swallowed, so the caller never sees it.
                e.printStackTrace();
            }
        }
    }
}
