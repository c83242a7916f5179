/*
 * Static entry points that turn prepared request objects into HTTP calls against the device API.
 * Each method checks stored credentials through Validations, lets the request build its body or
 * query string, appends a fixed path to getApiURL and hands the result to the inherited post, get
 * or put. Methods that take a BaseCallback wrap it in a response object, and they report a
 * BAD_REQUEST_SERVER_ERROR failure to it when validation fails. The event methods without a
 * callback pass a null handler and send nothing on failure.
 */
package com.oblazo.android.api;

import android.content.Context;

import com.oblazo.android.api.requests.ApplicationRequest;
import com.oblazo.android.api.requests.DeviceRequest;
import com.oblazo.android.api.requests.EventRequest;
import com.oblazo.android.api.responses.ApplicationResponse;
import com.oblazo.android.api.responses.DeviceResponse;
import com.oblazo.android.api.responses.EventResponse;
import com.oblazo.android.commons.api.BaseClient;
import com.oblazo.android.commons.api.requests.BaseRequest;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.ApiUrl;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.commons.utils.Validations;
import com.oblazo.android.models.Device;

import org.json.JSONException;

public class Client extends BaseClient{

    private static String getApiURL(Context context) {

        String apiURL;
        if(PreferenceUtils.getApiURL(context) != null){
            apiURL = PreferenceUtils.getApiURL(context);
        }else apiURL = "https://device-api.oblazo.com/v1";
        apiURL = ApiUrl.resolve(apiURL);

        if ("/".equals(apiURL.substring(apiURL.length() - 1))){
            apiURL = apiURL.substring(0, apiURL.length() - 1);
        }

        return apiURL;
    }

    /**
     * Send an event network
     * @param request
     * @param callback
     */
    public static void postSendNetworkEvent(EventRequest request, BaseCallback callback){
        // When the check fails, a non-null callback receives onFail with BAD_REQUEST_SERVER_ERROR
        // instead of a network call; with a null callback the call is dropped silently.
        if(Validations.INSTANCE.isValidFormatRequest(request.getContext())) {

            String endpoint = getApiURL(request.getContext()) + "/event/network";
            EventRequest eventRequest = request.sendEventNetworkRequest();
            EventResponse eventResponse = new EventResponse(request.getContext(), callback);
            post(endpoint, eventRequest, eventResponse);
        }else if(callback != null){
             callback.onFail(ErrorUtils.INSTANCE.requestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(), "AppKey or DeviceId are null or empty"));
        }
    }

    /**
     * Send an event location
     * @param request
     */
    public static void postEventLocation(EventRequest request){
        // No response handler is passed to post, so the caller never learns the outcome, and an
        // invalid request is dropped without any signal.
        if(Validations.INSTANCE.isValidFormatRequest(request.getContext())) {

            String endpoint = getApiURL(request.getContext()) + "/event/location";
            EventRequest eventRequest = request.postEventLocationRequest();
            post(endpoint, eventRequest, null);
        }
    }

    /**
     * Send an event push; journey pushes go to the v2 click endpoint
     * @param request
     */
    public static void postEventPush(EventRequest request){

        String endpoint = (request.getJourneyStateId() != 0 ? getApiURL(request.getContext()).replace("v1", "v2") + "/push/event/click" : getApiURL(request.getContext()) + "/event/push");

        if(Validations.INSTANCE.isValidFormatRequest(request.getContext())) {

            EventRequest eventRequest = request.postEventPushRequest();
            post(endpoint, eventRequest, null);
        }
    }

    /**
     * Send an event visit
     * @param request
     */
    public static void postEventVisit(EventRequest request){
        if(Validations.INSTANCE.isValidFormatRequest(request.getContext())) {

            String endpoint = getApiURL(request.getContext()) + "/event/visit";
            EventRequest eventRequest = request.postEventVisitRequest();
            post(endpoint, eventRequest, null);
        }
    }

    /**
     * Get all application data
     * @param request
     * @param callback
     */
    public static void getApplicationAll(ApplicationRequest request, BaseCallback callback){

        // Fetching application data is gated only by the app-key check, not by the broader
        // isValidFormatRequest used by the event, topic and update methods.
        if (Validations.isAppKeyFormat(request.getContext())) {
            String endpoint = getApiURL(request.getContext()) + "/application/all";
            ApplicationRequest applicationRequest = request.getApplicationRequest();
            ApplicationResponse applicationResponse = new ApplicationResponse(request.getContext(), callback);
            get(endpoint, applicationRequest, applicationResponse);

        }else if(callback != null){
            callback.onFail(ErrorUtils.INSTANCE.requestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(), "AppKey is null or empty"));
        }

    }

    /**
     * Register the device
     * @param request
     * @param callback
     */
    public static void postDevice(DeviceRequest request, BaseCallback callback){
        // Registration is also gated on the app-key check only; postDeviceRequest clears the push
        // token on the held Device before serializing it.
        if(Validations.isAppKeyFormat(request.getContext())) {

            String endpoint = getApiURL(request.getContext()) + "/device";
            DeviceRequest deviceRequest = request.postDeviceRequest();
            DeviceResponse deviceResponse = new DeviceResponse(request.getContext(), callback);
            post(endpoint, deviceRequest, deviceResponse);
        }else if(callback != null){
            callback.onFail(ErrorUtils.INSTANCE.requestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(),"AppKey is null or empty"));
        }
    }

    /**
     * Send the device topics
     * @param request
     * @param callback
     */
    public static void postDeviceTopics(DeviceRequest request, BaseCallback callback){
        // Topics must already be set with setTopics; postDeviceTopics puts the device id in the
        // query string and the topic list in the body.
        if(Validations.INSTANCE.isValidFormatRequest(request.getContext()) ) {

            String endpoint = getApiURL(request.getContext()) + "/device/topics";
            BaseRequest deviceRequest = request.postDeviceTopics();
            DeviceResponse deviceResponse = new DeviceResponse(request.getContext(), callback);
            post(endpoint, deviceRequest, deviceResponse);
        }else if(callback != null){
            callback.onFail(ErrorUtils.INSTANCE.requestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(), "AppKey or DeviceId are null or empty"));
        }
    }

    /**
     * Update the device; skips the request when the stored device is unchanged
     * @param request
     * @param enabled -1 keeps the stored state, 1 enables, other values disable
     * @param callback
     */
    public static void putDevice(DeviceRequest request, int enabled, BaseCallback callback){

        try{

            // Desired state: -1 keeps the stored flag, 1 enables, any other value disables; e.g.
            // stored true with enabled 0 gives false, which differs from storage and forces a PUT.
            boolean _enabled = PreferenceUtils.getDeviceEnabled(request.getContext());

            if (enabled != -1){ _enabled = (enabled == 1); }

            // The PUT is skipped only when all four hold: secured data is off, a stored device
            // JSON exists, the desired enabled state equals the stored one, and that JSON equals
            // the current device's toString. With secured data on the request is always sent.
            if(!PreferenceUtils.getSecuredDataEnabled(request.getContext()) &&
                    PreferenceUtils.getDeviceJson(request.getContext()) != null &&
                    _enabled == PreferenceUtils.getDeviceEnabled(request.getContext()) &&
                    PreferenceUtils.getDeviceJson(request.getContext()).equals(request.getDevice().toString()))
            {

                if (callback != null) callback.onSuccess(Device.deviceCallback(request.getContext()));
            }
            else if(Validations.INSTANCE.isValidFormatRequest(request.getContext())) {

                String endpoint = getApiURL(request.getContext()) + "/device";
                // putDeviceRequest gets the raw enabled argument, not _enabled, and may refresh
                // the push token and device preferences while building the body.
                BaseRequest deviceRequest = request.putDeviceRequest(enabled);
                DeviceResponse deviceResponse = new DeviceResponse(request.getContext(), callback);
                put(endpoint, deviceRequest, deviceResponse);

            }else if(callback != null){
                callback.onFail(ErrorUtils.INSTANCE.requestError(ErrorCode.BAD_REQUEST_SERVER_ERROR.getErrorId(),"AppKey or DeviceId are null or empty"));
            }
        }catch (JSONException jsonException){
            // A JSONException anywhere above ends the call with a printed stack trace and no
            // callback, so a caller waiting for onSuccess or onFail is never notified.
            jsonException.printStackTrace();

        }
    }
}
