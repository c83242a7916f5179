package com.oblazo.android.api.responses;

import android.content.Context;

import com.oblazo.android.commons.api.responses.BaseResponse;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.utils.ErrorUtils;

import org.json.JSONObject;

/**
 * Wrapper for the Event Response
 */

public class EventResponse extends BaseResponse {


    /**
     * @param context  The application context.
     * @param callback The callback to send the data.
     */

    public EventResponse(Context context, BaseCallback callback) {
        super(context, callback);
    }

    /**
     * @param code    http response code
     * @param message http response message
     * @param data    from the response
     */
    @Override
    public void processData(int code, String message, JSONObject data) {
        // The super call comes first because the branch reads the fields, not the parameters.
        super.processData(code, message, data);
        // Any 2xx code passes the data on unchanged. Everything else, including 600 from
        // BaseClient's exception path, goes to onFail.
        if (statusCode >= 200 && statusCode < 300) {
            if (callback != null) {
                callback.onSuccess(this.data);
            }
        } else {
            if (callback != null) {
                callback.onFail(ErrorUtils.INSTANCE.apiError(statusCode, this.message));
            }
        }
    }

}
