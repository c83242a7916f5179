/*
 * Handles two alarm actions. ALARM holds a partial wake lock so the CPU stays awake while the log
 * files are rotated. NETWORK_ALARM schedules a JobScheduler job that runs WifiStatusService
 * between 30 and 60 seconds later.
 */
package com.oblazo.android.receivers;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.services.WifiStatusService;
import com.oblazo.android.utils.FileUtils;

/**
 * Receiver para generar un callback de cambio de estado de red.
 */
public class WifiWakeLockReceiver extends BroadcastReceiver {

    /**
     * Both action strings are built from this tag, giving "AlarmReceiver.Action.ALARM" and
     * "AlarmReceiver.Action.NETWORK_ALARM".
     */
    private static String TAG = "AlarmReceiver";

    public static final String ACTION_ALARM = TAG + ".Action.ALARM";
    public static final String ACTION_NETWORK_ALARM = TAG + ".Action.NETWORK_ALARM";

    public WifiWakeLockReceiver() {
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        Log log = new Log(TAG, context);
        String action = intent.getAction();
        if (ACTION_ALARM.equals(action)) {
            log.i("Intent: action " + intent.getAction());
            // Crear objeto PowerManager
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Crear objeto WakeLock
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            // Adquirir WakeLock
            wakeLock.acquire();
            // Log rotation runs only between acquire and release, so the device cannot sleep
            // partway through it.
            FileUtils.logRotation(context);
            // Liberar WakeLock
            log.i("AlarmReceiver ok");
            wakeLock.release();
        }
        if (ACTION_NETWORK_ALARM.equals(action)) {
            ComponentName mServiceComponent = new ComponentName(context, WifiStatusService.class);
            // Job id 0 is fixed, so scheduling again replaces any pending job with that id instead
            // of adding a second one.
            JobInfo.Builder builder = new JobInfo.Builder(0, mServiceComponent);

            // The job runs no sooner than 30 seconds and no later than 60 seconds after
            // scheduling.
            builder.setMinimumLatency(30 * 1000); // 30 sec
            builder.setOverrideDeadline(60 * 1000); // 60 sec

            JobScheduler jobScheduler =
                    (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(builder.build());
        }
    }
}
