/*
 * Holds one In-App event (message id, version, clicked button and event type) and builds the JSON
 * body that InAppClient posts. Setters fill the fields first. EventPostInAppRequest must then run
 * to copy them into body, as InAppClient.postEventRequest does just before posting.
 */
package com.oblazo.android.inapp.api.request;

import android.content.Context;

import com.oblazo.android.commons.api.requests.BaseRequest;
import com.oblazo.android.commons.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link EventInAppRequest} class, defines  the {@link BaseRequest} to be sent to
 * the InApp endpoint.
 */
public class EventInAppRequest extends BaseRequest {

    private int inAppId;
    private int lastVersionId;

    private String clickedButton;

    private String eventType;

    private String deviceId;

    public EventInAppRequest(Context context) {
        super(context);
        // The device id is read once at construction, so later changes in preferences don't reach
        // this request.
        this.deviceId = PreferenceUtils.getDeviceId(context);
    }

    public EventInAppRequest EventPostInAppRequest() {
        JSONObject event = new JSONObject();
        try {
            // Ids that were never set are sent as 0, the int default.
            event.put("inAppId", this.inAppId);
            event.put("lastVersionId", this.lastVersionId);
            event.put("deviceId", this.deviceId);
            // In org.json, putting a null value removes the key, so an unset eventType or
            // clickedButton is left out of the body.
            event.put("eventType", this.eventType);
            String platform = PreferenceUtils.getHarmonyEnabled(context)
                    ? "harmony"
                    : "android";
            event.put("platform", platform);

            event.put("clickedButton", this.clickedButton);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Calling this again rebuilds the body from the current field values.
        this.body = event;
        return this;
    }

    public void setClickedButton(String clickedButton) {
        this.clickedButton = clickedButton;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setInAppId(int inAppId) {
        this.inAppId = inAppId;
    }

    public void setLastVersionId(int lastVersionId) {
        this.lastVersionId = lastVersionId;
    }
}
