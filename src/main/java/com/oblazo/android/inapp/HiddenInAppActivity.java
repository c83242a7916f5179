package com.oblazo.android.inapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.inapp.Utils.ServiceUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The {@link HiddenInAppActivity} class, is a hidden activity to manage the on touch of the In-App message.
 */

public final class HiddenInAppActivity extends androidx.appcompat.app.AppCompatActivity {

    private final String TAG = HiddenInAppActivity.class.getSimpleName();

    /**
     * On create, registers the In-App statistics and handles the intent action, then finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This activity has no UI of its own: it records the click, forwards the action, then
        // always finishes.
        super.onCreate(savedInstanceState);
        new Log(TAG, this);
        var intent = getIntent();
        // These extra keys are literal strings and must match the keys used by the sender and by
        // ServiceUtils exactly.
        if (intent != null && intent.hasExtra("StatisticInAppService.EXTRA_INAPP_ID")) {
            ServiceUtils serviceUtils = ServiceUtils.INSTANCE;
            Context context = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
            // Statistics are sent before the action runs, so the click is counted even if starting
            // the action fails.
            serviceUtils.registerInAppStatistics(context, intent);

            if (intent.hasExtra("StatisticInAppService.EXTRA_INTENT_ACTION")) {
                var intentAction = (Intent) intent
                        .getParcelableExtra("StatisticInAppService.EXTRA_INTENT_ACTION");
                onHandleIntentAction(intentAction);
            }
        }
        this.finish();
    }

    /**
     * This method manage the deeplinking and the call of the base activity (ONLY IF NEEDED).
     * If there is no action defined then open the application's launcher activity.
     *
     * @param intentAction intent to start
     */
    private void onHandleIntentAction(Intent intentAction) {
        try {
            if (intentAction != null) {
                // The activity finishes right after this call, so the target is started in a new
                // task.
                intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Checking resolveActivity first avoids launching an intent that no installed activity
            // can handle; such intents fall back to the launcher.
            if (intentAction != null && intentAction.resolveActivity(getPackageManager()) != null) {
                startActivity(intentAction);
            } else {
                // start your launcher activity, if intentAction is null
                Context context = getApplicationContext();
                Intent launchIntent = context.getPackageManager()
                        .getLaunchIntentForPackage(this.getPackageName());

                if (launchIntent != null) {
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                }
                context.startActivity(launchIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
