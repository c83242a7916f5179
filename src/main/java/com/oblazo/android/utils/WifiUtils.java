package com.oblazo.android.utils;

import android.content.Context;
import android.net.wifi.SupplicantState;

import com.oblazo.android.api.Client;
import com.oblazo.android.api.requests.EventRequest;
import com.oblazo.android.commons.utils.PreferenceUtils;

import kotlin.u.d.l_2;

/**
 * Stateless singleton reached through INSTANCE.
 */
public final class WifiUtils {
    public static final WifiUtils INSTANCE;

    private WifiUtils() {
    }

    static {
        WifiUtils instance = new WifiUtils();
        INSTANCE = instance;
    }

    public final void setWifiRequest(Context context, String userWifi, SupplicantState supplicantState) {
        l_2.f(context, "context");
        l_2.f(userWifi, "userWifi");
        l_2.f(supplicantState, "supplicantState");
        // An event is sent only when no SSID is stored yet or the stored one fails this check
        // against userWifi.
        if (PreferenceUtils.getNetworkSSID(context) == null || !l_2.a(PreferenceUtils.getNetworkSSID(context), userWifi)) {
            EventRequest evento2 = new EventRequest(context);
            evento2.setEventType("update");
            // Any state other than DISCONNECTED counts as connected.
            if (supplicantState != SupplicantState.DISCONNECTED) {
                evento2.setNetworkConnected(true);
                evento2.setNetworkSSID(userWifi);
            } else {
                evento2.setNetworkConnected(false);
                evento2.setNetworkSSID(null);
            }
            // The name is stored even for a disconnect, whose event carries a null SSID.
            PreferenceUtils.setNetworkSSID(context, userWifi);
            Client.postSendNetworkEvent(evento2, null);
        }
    }
}
