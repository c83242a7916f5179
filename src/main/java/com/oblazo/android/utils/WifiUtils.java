/*
 * Reports Wi-Fi changes as network "update" events, sending one only when the SSID differs from
 * the last stored one, and keeping the stored SSID in step with each event sent.
 */
package com.oblazo.android.utils;

import android.content.Context;
import android.net.wifi.SupplicantState;

import com.oblazo.android.api.Client;
import com.oblazo.android.api.requests.EventRequest;
import com.oblazo.android.commons.utils.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WifiUtils {
    public static final WifiUtils INSTANCE;

    private WifiUtils() {
    }

    static {
        WifiUtils instance = new WifiUtils();
        INSTANCE = instance;
    }

    public final void setWifiRequest(Context context, String userWifi, SupplicantState supplicantState) {
        // These checks fail fast with an exception that names the parameter when Java callers pass
        // null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userWifi, "userWifi");
        Intrinsics.checkNotNullParameter(supplicantState, "supplicantState");
        // An event goes out only if no SSID is stored or it differs; with "Home" stored and "Home"
        // reported, nothing is sent. After a disconnect the stored value is null, so the next call
        // always sends.
        if (PreferenceUtils.getNetworkSSID(context) == null || !Intrinsics.areEqual(PreferenceUtils.getNetworkSSID(context), userWifi)) {
            EventRequest evento = new EventRequest(context);
            evento.setEventType("update");
            // Every state other than DISCONNECTED counts as connected, including transitional
            // ones.
            if (supplicantState != SupplicantState.DISCONNECTED) {
                evento.setNetworkConnected(true);
                evento.setNetworkSSID(userWifi);
            } else {
                evento.setNetworkConnected(false);
                evento.setNetworkSSID(null);
            }
            // The name is cleared for a disconnect, whose event carries a null SSID.
            PreferenceUtils.setNetworkSSID(context, supplicantState != SupplicantState.DISCONNECTED ? userWifi : null);
            // The null callback means the result of the upload is not handled here.
            Client.postSendNetworkEvent(evento, null);
        }
    }
}
