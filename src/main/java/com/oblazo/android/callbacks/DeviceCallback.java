package com.oblazo.android.callbacks;

import android.content.Context;

import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.models.Device;

import org.json.JSONObject;

/**
 * Turns the raw JSON success from BaseCallback into a Device. Subclasses implement
 * onSuccess(Device) and the failure callback.
 */
public abstract class DeviceCallback extends BaseCallback {

    /**
     * Kept only to build the Device in onSuccess.
     */
    private Context context;

    /**
     * The constructor of the callback
     *
     * @param context The context of the application.
     */
    public DeviceCallback(Context context) {
        this.context = context;
    }

    /**
     * This method will be executed towards a correct return of the data.
     *
     * @param device The instance of the device
     */
    public abstract void onSuccess(Device device);

    /**
     * Method that receives the answer of the request. It transforms the response into
     * a Device.
     *
     * @param data the {@link JSONObject} with the answer.
     */
    @Override
    public void onSuccess(JSONObject data) {
        onSuccess(new Device(context, data));
    }
}
