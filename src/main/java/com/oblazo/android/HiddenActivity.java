/*
 * Activity with no UI that handles a launch carrying statistics extras. When both the app key and
 * push id extras are present, it records statistics and then opens the wrapped intent, falling
 * back to the app's launcher intent when nothing resolves it. It finishes inside onCreate in every
 * case.
 */
package com.oblazo.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.utils.ServiceUtils;

public class HiddenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Log("HiddenActivity", this);

        Intent intent = getIntent();
        // Both extras are required; without them the activity only finishes.
        if(intent != null && intent.hasExtra("StatisticService.EXTRA_APP_KEY") && intent.hasExtra("StatisticService.EXTRA_PUSH_ID")){
            ServiceUtils.registerStatistics(getApplicationContext(), intent);
            if(intent.hasExtra("StatisticService.EXTRA_INTENT_ACTION")) {
            	onHandleIntentAction((Intent) intent.getParcelableExtra("StatisticService.EXTRA_INTENT_ACTION"));
        	}
        }
        // Finishes whether or not anything was started, so the activity never stays on screen.
        finish();
    }
    protected void onHandleIntentAction(Intent intentAction) {
        try{
            intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When no activity handles the wrapped intent, the app's own launch intent is started
            // instead.
            if(intentAction.resolveActivity(getPackageManager()) != null){
                startActivity(intentAction);
            }else{
                Context context = getApplicationContext();
                PackageManager pm = context.getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage(getPackageName());
                if (launchIntent != null) {
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                }
                context.startActivity(launchIntent);
            }
        } catch (Exception e) {
            // A failure to start is only printed; the activity has already called finish.
            e.printStackTrace();
        }
    }
}
