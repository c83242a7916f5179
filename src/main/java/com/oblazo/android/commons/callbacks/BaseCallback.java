package com.oblazo.android.commons.callbacks;

import org.json.JSONObject;

/**
 * The fully qualified Error in onFail is the commons model, not java.lang.Error.
 */
public abstract class BaseCallback
{
    /**
     * A callback to route only to the success state action
     *
     * @param data The json data object
     */
    public abstract void onSuccess(JSONObject data);

    /**
     * A callback to route only to the fail state action
     *
     * @param error The error message
     */
    public abstract void onFail(com.oblazo.android.commons.models.Error error);
}
