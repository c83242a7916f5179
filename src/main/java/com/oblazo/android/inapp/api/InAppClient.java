package com.oblazo.android.inapp.api;

import android.content.Context;

import com.oblazo.android.commons.api.BaseClient;
import com.oblazo.android.commons.utils.ApiUrl;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.commons.utils.Validations;
import com.oblazo.android.inapp.api.request.EventInAppRequest;

/**
 * The {@link InAppClient} class, sends In-App events to the API.
 */

public class InAppClient extends BaseClient {

    /**
     * It loads the API's URL stored in preferences if not loads the default URL.
     *
     * @param context context of the application
     * @return the URL of the API
     */
    private static String getApiURL(Context context) {
        String apiURL = PreferenceUtils.getInAppApiURL(context) != null ? PreferenceUtils.getInAppApiURL(context) : "https://inapp-api.service.example/v1";
        apiURL = ApiUrl.resolve(apiURL);
        // Only one trailing slash is removed, for example "api/v1/" becomes "api/v1", so appending
        // "/event/inApp" does not produce a double slash.
        return "/".equals(apiURL.substring(apiURL.length() - 1)) ? apiURL.substring(0, apiURL.length() - 1) : apiURL;
    }

    /**
     * Is is the POST call to our API for event operations on In-App service.
     *
     * @param eventRequest {@link EventInAppRequest} with all the required data.
     */
    public static void postEventRequest(EventInAppRequest eventRequest) {
        Validations validations = Validations.INSTANCE;
        Context context = eventRequest.getContext();
        if (validations.isValidFormatRequest(context)) {
            String url = getApiURL(eventRequest.getContext()) + "/event/inApp";
            // The body is built here from the current field values, so every setter must be called
            // before this.
            eventRequest.EventPostInAppRequest();
            post(url, eventRequest, null);
        }
    }


}
