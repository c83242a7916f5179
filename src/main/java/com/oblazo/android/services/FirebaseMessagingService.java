/*
 * Receives Firebase Cloud Messaging callbacks. A new token is registered with the backend when no
 * token is stored or it differs from the stored one, and it is then saved. Each incoming data
 * payload is turned into a Push. It is shown as a notification and recorded only when its app key
 * passes validation and equals this app's stored key.
 */
package com.oblazo.android.services;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.oblazo.android.commons.models.Push;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.models.PushNotification;
import com.oblazo.android.utils.ParamsUtils;
import com.oblazo.android.utils.ServiceUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Holds the most recently parsed push and is overwritten on every message.
     */
    Push push;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try {
            android.util.Log.d("[IND][FCM]Message", "Refreshed token: " + token);
            Context context = getApplicationContext();

            // A null token with a token already stored skips registration, but is still saved at
            // the next step.
            if (PreferenceUtils.getPushToken(context) == null ||
                    (token != null && !token.equals(PreferenceUtils.getPushToken(context)))) {
                ServiceUtils.registerPushToken(context, token, -1);
            }
            // The token is saved after the comparison, so the check above always sees the previous
            // value.
            PreferenceUtils.setPushToken(context, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage mMessage) {
        Context context = getApplicationContext();
        Log log = new Log("[IND][FCM]Message", context);

        log.d("From: " + mMessage.getFrom() + "\nTo: "+mMessage.getTo());
        log.writeLog();

        Map<String, String> data = mMessage.getData();
        if (data != null) {
            // toString(4) pretty-prints with four-space indentation and is the call that declares
            // JSONException.
            JSONObject dataJson = new JSONObject(data);
            try {
                log.i("Data: " + dataJson.toString(4));
                log.writeLog();
                push = new Push(context, dataJson);
                log.d("appKey: " + push.getAppKey());
                log.writeLog();
                if (push != null && push.getAppKey() != null && ParamsUtils.INSTANCE.isValidated(push.getAppKey())) {
                    // Pushes addressed to any other app key are logged but otherwise ignored.
                    if (push.getAppKey().equals(PreferenceUtils.getAppKey(context))) {
                        showNotification(context, push);
                        ServiceUtils.newPush(context, push);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subclasses can override this to change how a notification is presented. The default wraps
     * the push in a PushNotification and lets it build and post itself.
     */
    protected void showNotification(Context context, Push push) {
        PushNotification pushNotification = new PushNotification(push);
        pushNotification.showNotification(context);
    }
}
