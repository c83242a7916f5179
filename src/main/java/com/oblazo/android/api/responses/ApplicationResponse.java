package com.oblazo.android.api.responses;

import android.content.Context;

import com.oblazo.android.commons.api.responses.BaseResponse;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.utils.ErrorUtils;

import org.json.JSONObject;

/**
 * Wrapper for the Application Response
 */

public class ApplicationResponse extends BaseResponse {


    /**
     * The constructor of the Application response.
     *
     * @param context  The application context.
     * @param callback The callback to send the data.
     */
    public ApplicationResponse(Context context, BaseCallback callback) {
        super(context, callback);
    }

    /**
     * Method to process the return values of a request.
     *
     * @param code    The http response code.
     * @param message The http response message.
     * @param data    The data that returns on the request.
     */
    @Override
    public void processData(int code, String message, JSONObject data) {
        // The checks below read the fields statusCode, data and message rather than the
        // parameters, so the super call has to come first.
        super.processData(code, message, data);
        if (callback != null) {
            // Only exactly 200 counts as success here; 201, 204 and every other code go to onFail.
            if (statusCode == 200) {
                callback.onSuccess(this.data);
            } else {
                callback.onFail(ErrorUtils.INSTANCE.apiError(statusCode, this.message));
            }
        }
    }
}
