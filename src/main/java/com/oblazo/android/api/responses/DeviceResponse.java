package com.oblazo.android.api.responses;

import android.content.Context;

import com.oblazo.android.commons.api.responses.BaseResponse;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.commons.utils.Validations;
import com.oblazo.android.models.Device;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper for the device response
 */
public class DeviceResponse extends BaseResponse {

    /**
     * @param context  The application context.
     * @param callback The callback to send the data.
     */
    public DeviceResponse(Context context, BaseCallback callback) {
        super(context, callback);
    }

    /***
     * Method to receive the response and the errors from POST device
     * @param code http response code
     * @param message http response message
     * @param data data from the response
     */
    @Override
    public void processData(int code, String message, JSONObject data) {
        // The super call comes first because the branches below read the fields, not the
        // parameters.
        super.processData(code, message, data);
        // Any 2xx code counts as success.
        if (statusCode >= 200 && statusCode < 300) {
            try {
                // The ID is stored only when it matches the expected format. A parse error is
                // printed and success is still reported with the same data, so a 2xx always
                // reaches onSuccess.
                String deviceId = Device.getDeviceIdFromJson(this.data);
                if (Validations.isDeviceIdFormat(deviceId)) {
                    //save the device ID in the preferences
                    PreferenceUtils.setDeviceId(context, deviceId);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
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
