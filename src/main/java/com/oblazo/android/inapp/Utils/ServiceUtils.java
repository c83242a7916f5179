package com.oblazo.android.inapp.Utils;

import android.content.Context;
import android.content.Intent;

import com.oblazo.android.inapp.services.StatisticInAppService;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type InApp ServiceUtils.
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    public static final ServiceUtils INSTANCE = new ServiceUtils();


    /**
     * Create and start an intent service to comunicate to the backend the event of telemetric
     * in order to collect the information custom to the client.
     *
     * @param context,  application context
     * @param recived,  received intent with the In-App extras
     */
    public void registerInAppStatistics(Context context, Intent recived) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recived, "intent");
        // The extras are copied one by one, so any extra not listed here does not reach
        // StatisticInAppService.
        Intent intent = new Intent(context, StatisticInAppService.class);
        // Missing numeric extras are forwarded as 0, and a missing clicked button as null.
        intent.putExtra("StatisticInAppService.EXTRA_INAPP_ID", recived.getIntExtra("StatisticInAppService.EXTRA_INAPP_ID", 0));
        intent.putExtra("StatisticInAppService.EXTRA_LAST_VERSION_ID", recived.getIntExtra(
                "StatisticInAppService.EXTRA_LAST_VERSION_ID", 0));
        intent.putExtra("StatisticInAppService.EXTRA_CLICKED_BUTTON", recived.getStringExtra(
                "StatisticInAppService.EXTRA_CLICKED_BUTTON"));
        context.startService(intent);
    }

}
