/*
 * An IntentService that refreshes the application configuration from the server for each intent,
 * then sends updated device data. The configuration fetch runs first, and the device update starts
 * only from its success callback. On failure neither step applies anything.
 */
package com.oblazo.android.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.oblazo.android.Configuration;
import com.oblazo.android.R;
import com.oblazo.android.api.Client;
import com.oblazo.android.api.requests.ApplicationRequest;
import com.oblazo.android.api.requests.DeviceRequest;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.utils.Log;

import org.json.JSONObject;

/**
 * Jobs to control data sending in specific circumstances
 */
public class NightService extends IntentService {

    public NightService() {
        // The name is passed to IntentService, which uses it to name its worker thread.
        super("NightService");
    }

    /**
     * The service enters the foreground on creation, before any intent is handled, using
     * notification id 1 on its own channel with the app's small icon (both required from Android 8).
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("NightService", "NightService", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(1, new NotificationCompat.Builder(this, "NightService")
                .setSmallIcon(R.mipmap.ic_launcher_foreground).build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        Log log = new Log("NightService", context);

        log.i("NightService started");
        log.writeLog();
        ApplicationRequest applicationRequest = new ApplicationRequest(context);
        Client.getApplicationAll(applicationRequest, new BaseCallback() {
            @Override
            public void onSuccess(JSONObject body) {
                Configuration configuration = new Configuration(body);
                configuration.updateConfiguration(context, true);
                // The device request is built from the same response body just applied to the
                // configuration, so the device data reflects the freshly fetched settings.
                DeviceRequest deviceRequest = new DeviceRequest(context, body);
                Client.putDevice(deviceRequest, -1, null);
            }

            @Override
            public void onFail(com.oblazo.android.commons.models.Error error) {
            }
        });
    }
}
