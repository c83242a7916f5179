package com.oblazo.android.callbacks;

/**
 * Callback for recieleve info back to the push Token
 * <b>Success</b>: This method will be executed towards a correct return of the data.<br>
 * <b>Error</b>: This method will be executed in case of errors.
 */
public abstract class PushTokenCallback {

    /**
     * Callback excuted when the push token is received
     *
     * @param pushToken The push token in string format
     */
    public abstract void onSuccess(String pushToken);

    /**
     * This methods is execuded in case of error durig the push token process
     *
     * @param error the error threwn on the proces
     */
    public abstract void onError(com.oblazo.android.commons.models.Error error);

}
