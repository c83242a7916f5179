/*
 * On every broadcast it receives, it fetches the application settings from the server. On success
 * it registers the SDK services with a Configuration built from the response body. On failure it
 * does nothing, so the services are registered only when the request succeeds.
 */
package com.oblazo.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oblazo.android.Configuration;
import com.oblazo.android.api.Client;
import com.oblazo.android.api.requests.ApplicationRequest;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.utils.ServiceUtils;

import org.json.JSONObject;

/**
 * Receiver para recepción cuando el reinicio
 */
public class BootReceiver extends BroadcastReceiver {

    public BootReceiver() {
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        ApplicationRequest applicationRequest = new ApplicationRequest(context);
        Client.getApplicationAll(applicationRequest, new BaseCallback() {
            @Override
            public void onSuccess(JSONObject body) {
                Configuration configuration = new Configuration(body);
                // The context is the one captured from onReceive, which is why that parameter is
                // final.
                ServiceUtils.registerServices(context, null, configuration);
            }
            @Override
            public void onFail(com.oblazo.android.commons.models.Error error) {
            }
        });
    }
}
