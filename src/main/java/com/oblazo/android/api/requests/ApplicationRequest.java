package com.oblazo.android.api.requests;

import android.content.Context;

import com.oblazo.android.commons.api.requests.BaseRequest;
import com.oblazo.android.commons.utils.PreferenceUtils;

public class ApplicationRequest extends BaseRequest {

    /**
     *Constructor
     * @param context Context
     */
    public ApplicationRequest(Context context){
        super(context);
    }

    /**
     * Method to get params url for application request
     * @return
     */
    public ApplicationRequest getApplicationRequest(){

        // The platform query parameter follows the Harmony flag so the server returns data for the
        // matching platform.
        this.params = (PreferenceUtils.getHarmonyEnabled(context) ? "platform=harmony" : "platform=android");
        return this;
    }
}
