/*
 * Handles intents from push interactions. It acts only when the app key extra equals the stored
 * key and a push id is present. It reports a push event (default type "click") with optional
 * button, sending, campaign and journey values. It subscribes the device to any topics given as a
 * JSON array string. For clicks it also dismisses the notification. Any exception is printed and
 * swallowed, so a failure in one step skips the rest.
 */
package com.oblazo.android.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.oblazo.android.api.Client;
import com.oblazo.android.api.requests.DeviceRequest;
import com.oblazo.android.api.requests.EventRequest;
import com.oblazo.android.callbacks.TopicsCallback;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.models.Topic;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Service para realizar peticiones internas al SDK
 */
public class StatisticService extends IntentService {

    public StatisticService() {
        super("StatisticService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            final Log log = new Log("StatisticService", this);
            // An intent that is null, has no key, has a null key or has a different key is ignored
            // entirely.
            if (intent != null && intent.hasExtra("StatisticService.EXTRA_APP_KEY") && intent.getStringExtra("StatisticService.EXTRA_APP_KEY") != null && intent.getStringExtra("StatisticService.EXTRA_APP_KEY").equals(PreferenceUtils.getAppKey(getApplicationContext()))) {
                if (intent.hasExtra("StatisticService.EXTRA_PUSH_ID")) {
                    // The push id doubles as the notification id that is cancelled further down.
                    int pushId = intent.getIntExtra("StatisticService.EXTRA_PUSH_ID", 0);
                    // When the extra is absent the type is "click", which later also triggers the
                    // dismissal branch.
                    String eventType = intent.hasExtra("StatisticService.EXTRA_EVENT_TYPE") ? intent.getStringExtra("StatisticService.EXTRA_EVENT_TYPE") : "click";
                    int respId = intent.hasExtra("StatisticService.EXTRA_CLICKED_BUTTON") ? intent.getIntExtra("StatisticService.EXTRA_CLICKED_BUTTON", 0) : 0;
                    String sendingId = intent.hasExtra("StatisticService.EXTRA_SENDING_ID") ? intent.getStringExtra("StatisticService.EXTRA_SENDING_ID") : null;
                    String campaignId = intent.hasExtra("StatisticService.EXTRA_CAMPAIGN_ID") ? intent.getStringExtra("StatisticService.EXTRA_CAMPAIGN_ID") : null;
                    int journeyStateId = intent.hasExtra("StatisticService.EXTRA_JOURNEY_STATE_ID") ? intent.getIntExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", 0) : 0;

                    EventRequest eventRequest = new EventRequest(getApplicationContext());
                    eventRequest.setEventType(eventType);
                    // The id is sent as a decimal string, so 42 becomes "42".
                    eventRequest.setPushId(String.valueOf(pushId));
                    eventRequest.setClickedButton(respId);
                    eventRequest.setSendingId(sendingId);
                    eventRequest.setCampaignId(campaignId);
                    // 0 is treated as "no journey state", so the field is left unset on the
                    // request.
                    if (journeyStateId != 0) eventRequest.setJourneyStateId(journeyStateId);
                    Client.postEventPush(eventRequest);

                    if (intent.hasExtra("StatisticService.EXTRA_ACTION_TOPICS")) {
                        String actionTopicsStr = intent.getStringExtra("StatisticService.EXTRA_ACTION_TOPICS");
                        if (actionTopicsStr != null) {
                            // Example: '["news","sports"]' gives {"news","sports"}. If parsing
                            // fails before the array is sized, the empty array is still sent as
                            // the topic list.
                            String[] topicsArray = new String[0];
                            try {
                                JSONArray topicsJSON = new JSONArray(actionTopicsStr);
                                topicsArray = new String[topicsJSON.length()];
                                for (int i = 0; i < topicsJSON.length(); i++) {
                                    topicsArray[i] = topicsJSON.getString(i);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            DeviceRequest deviceRequest = new DeviceRequest(this);
                            deviceRequest.setTopics(topicsArray);

                            // The callback only logs the result; success or failure does not
                            // change the rest of the handling.
                            Client.postDeviceTopics(deviceRequest, new TopicsCallback() {
                                @Override
                                public void onSuccess(Topic[] topics) {
                                    log.i("Topics Subscribe Success");
                                    log.writeLog();
                                }

                                @Override
                                public void onFail(com.oblazo.android.commons.models.Error error) {
                                    log.e(error);
                                    log.writeLog();
                                }
                            });
                        }
                    }

                    // Only click events remove the notification; other event types leave it on
                    // screen.
                    if (eventType.equals("click")) {
                        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            // This removes the notification only if it was posted with the push id
                            // as its notification id.
                            notificationManager.cancel(pushId);

                            // The close-system-dialogs broadcast collapses the notification shade.
                            // It is restricted for apps from Android 12, so it is sent only on
                            // older versions.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                Intent broadcastIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                                getApplicationContext().sendBroadcast(broadcastIntent);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
