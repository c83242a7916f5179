/*
 * Reads device and preference state. applyTabletMode checks whether the telephony service reports
 * no phone radio and only logs the outcome. applyBypassSetting keeps the BYPASS preference in step
 * with development mode.
 */
package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomUtil;

public abstract class DeviceModeHelper {

    public static void applyTabletMode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // PHONE_TYPE_NONE means no telephony radio; a missing service falls into the else branch.
        if (telephonyManager != null && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            WomUtil.logDebug("AppWomMobile", "[WomUtil][determinaModoTablet] Se activa modo tablet!");
        } else {
            WomUtil.logDebug("AppWomMobile", "[WomUtil][determinaModoTablet] Se desactiva modo tablet!");
        }
    }

    public static void applyBypassSetting(Context context) {
        PreferencesManager prefsManager = new PreferencesManager(context);
        boolean bypass = prefsManager.getBooleanPreference("BYPASS", false);

        // Outside development mode a stored bypass is cleared and PRIMER_INICIO set to true;
        // inside it, nothing changes.
        if (bypass) {
            if (!WomUtil.isDevelopmentMode(context)) {
                prefsManager.setPreference("PRIMER_INICIO", true);
                prefsManager.setPreference("BYPASS", false);
            }
            return;
        }

        // Without a stored bypass, development mode turns it on.
        if (WomUtil.isDevelopmentMode(context)) {
            prefsManager.setPreference("BYPASS", true);
        }
    }
}
