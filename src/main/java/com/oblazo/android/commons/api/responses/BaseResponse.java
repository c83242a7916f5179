package com.oblazo.android.commons.api.responses;

import android.content.Context;

import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the status, message and payload of one API reply; processData fills them, and the context
 * and callback come from construction.
 */
public class BaseResponse
{
    /**
     * Log tag
     */
    private static final String TAG = "[IND]api.Response";

    /**
     * The context the module is using
     */
    protected Context context;

    /**
     * The status code
     */
    protected int statusCode;

    /**
     * The error message
     */
    protected String message;

    /**
     * The callback
     */
    protected BaseCallback callback;

    /**
     * The data
     */
    protected JSONObject data;

    protected BaseResponse(final Context context, final BaseCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Process and sort the data
     *
     * @param code  The status code
     * @param error The error message
     * @param dat   The json data object
     */
    public void processData(final int code, final String error, final JSONObject dat){
        // The passed code and error are only fallbacks; statusCode and message keys in the body
        // overwrite them.
        statusCode = code;
        message    = error;
        // Starts empty so data is non-null when dat is null or has no data key. On a
        // JSONException, fields already read keep their new values.
        data       = new JSONObject();
        Log log = new Log(TAG, context);
        if(dat!=null){
            try{
                if(dat.has("statusCode")) {
                    statusCode = dat.getInt("statusCode");
                }
                if(dat.has("message")) {
                    message = dat.getString("message");
                }
                if(dat.has("data")){
                    // When "data" is an array, the whole response object is kept instead
                    Object p = dat.get("data");
                    if(p instanceof JSONArray){
                        data = dat;
                    }else if(p instanceof JSONObject){
                        data = (JSONObject) p;
                    }
                }
            }catch(JSONException e){
                log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.GENERAL_ERROR.getErrorId(), e.getLocalizedMessage()));
                e.printStackTrace();
            }
        }
    }
}
