/*
 * Collects the fields of one device event through setters and turns them into a JSON body with one
 * of four builders. Each builder replaces the inherited body and returns this for Client to send.
 * The device id is read from preferences once, at construction, so a later change in storage does
 * not reach an existing request.
 */
package com.oblazo.android.api.requests;

import android.content.Context;

import com.oblazo.android.commons.api.requests.BaseRequest;
import com.oblazo.android.commons.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRequest extends BaseRequest {

    private String pushId;
    private String deviceId;
    private String campaignId;
    private String sendingId;
    private String eventType;
    private String networkSSID;
    /**
     * Zero means not a journey push: Client then uses the v1 push endpoint, and
     * postEventPushRequest leaves the field out.
     */
    private int journeyStateId;
    private int clickedButton = 0;
    /**
     * Boxed so it can be null; JSONObject.put with a null value removes the key, so an unset state
     * leaves wifiConnected out of the body.
     */
    private Boolean networkConnected;
    /**
     * Both stay 0.0 when setLocation is never called, and the location body then sends those
     * zeros.
     */
    private double latitude;
    private double longitude;

    public int getJourneyStateId() {
        return journeyStateId;
    }

    /**
     * Constructor
     * @param context
     */
    public EventRequest(Context context) {
        super(context);

        deviceId = PreferenceUtils.getDeviceId(context);
        PreferenceUtils.getExternalId(context);
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setSendingId(String sendingId) {
        this.sendingId = sendingId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setNetworkSSID(String networkSSID) {
        this.networkSSID = networkSSID;
    }

    public void setNetworkConnected(Boolean networkConnected) {
        this.networkConnected = networkConnected;
    }

    public void setJourneyStateId(int journeyStateId) {
        this.journeyStateId = journeyStateId;
    }

    public void setClickedButton(int clickedButton) {
        this.clickedButton = clickedButton;
    }

    /**
     * @param latitude
     * @param longitude
     */
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Builds the network event body
     * @return
     */
    public EventRequest sendEventNetworkRequest(){

        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("eventType", eventType);
            json.put("wifiConnected", networkConnected);
            json.put("wifiSSID", networkSSID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is set even after a JSONException, holding whatever keys were added before the
        // failure.
        this.body = json;
        return this;
    }

    /**
     * Builds the visit event body
     * @return
     */
    public EventRequest postEventVisitRequest(){

        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            // Visit and location bodies always send eventType 'update' and ignore the eventType
            // field.
            json.put("eventType", "update");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = json;
        return this;
    }

    /**
     * Builds the push event body
     * @return
     */
    public EventRequest postEventPushRequest(){

        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            // Platform is read from the harmony preference each time the body is built: 'harmony'
            // when enabled, 'android' otherwise.
            json.put("platform", PreferenceUtils.getHarmonyEnabled(context) ? "harmony" : "android");
            json.put("eventType", eventType);
            json.put("externalCode", PreferenceUtils.getExternalId(context));
            json.put("sendingId", sendingId);
            json.put("campaignId", campaignId);
            json.put("pushId", pushId);
            json.put("clickedButton", clickedButton);
            if(journeyStateId != 0) json.put("journeyStateId", journeyStateId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = json;
        return this;
    }

    /**
     * Builds the location event body
     * @return
     */
    public EventRequest postEventLocationRequest(){

        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("eventType", "update");
            // JSONObject rejects NaN or infinite doubles with a JSONException, which is only
            // printed, so the body keeps just the keys put before the failing one.
            json.put("latitude", latitude);
            json.put("longitude", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = json;
        return this;
    }
}
