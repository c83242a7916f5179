/*
 * Turns an intent carrying an in-app id into an event request and posts it through InAppClient.
 * IntentService runs onHandleIntent on its worker thread, one intent at a time, so the network
 * call stays off the main thread.
 */
package com.oblazo.android.inapp.services;

import android.app.IntentService;
import android.content.Intent;

import com.oblazo.android.inapp.api.InAppClient;
import com.oblazo.android.inapp.api.request.EventInAppRequest;

/**
 * IntentService to send statistics.
 */
public class StatisticInAppService extends IntentService {

    public StatisticInAppService() {
        // The name passed to the super constructor labels the worker thread.
        super("StatisticInAppService");
    }

    public static final String EXTRA_INAPP_ID = "StatisticInAppService.EXTRA_INAPP_ID";
    public static final String EXTRA_EVENT_TYPE = "StatisticInAppService.EXTRA_EVENT_TYPE";
    public static final String EXTRA_LAST_VERSION_ID = "StatisticInAppService.EXTRA_LAST_VERSION_ID";
    public static final String EXTRA_CLICKED_BUTTON = "StatisticInAppService.EXTRA_CLICKED_BUTTON";

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Only the in-app id is required; without it the intent is dropped and nothing is sent.
        if (intent.hasExtra(EXTRA_INAPP_ID)) {
            int inAppId = intent.getIntExtra(EXTRA_INAPP_ID, 0);
            // Missing extras take defaults: event click, last version 0, button content. An intent
            // holding only id 12 posts a click on content for in-app 12.
            String eventType = intent.hasExtra(EXTRA_EVENT_TYPE) ? intent.getStringExtra(EXTRA_EVENT_TYPE) : "click";
            int lastVersionId = intent.hasExtra(EXTRA_LAST_VERSION_ID) ? intent.getIntExtra(EXTRA_LAST_VERSION_ID, 0) : 0;
            String clickedButton = intent.hasExtra(EXTRA_CLICKED_BUTTON) ? intent.getStringExtra(EXTRA_CLICKED_BUTTON) : "content";


            EventInAppRequest request = new EventInAppRequest(getApplicationContext());
            request.setInAppId(inAppId);
            request.setLastVersionId(lastVersionId);
            request.setEventType(eventType);
            request.setClickedButton(clickedButton);

            InAppClient.postEventRequest(request);
        }

    }
}
