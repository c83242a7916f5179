package com.oblazo.android.callbacks;

import com.oblazo.android.models.Device;
import com.oblazo.android.models.Permission;

/**
 * Every method here throws NullPointerException through throw null, so a subclass must override
 * each callback that may be invoked on it.
 */
public class InitCallBack {
    /**
     * The callback thar return the a event after the initialization.
     *
     * @param device The instance of the device or null
     */
    public void onNewUserRegistered(Device device) {
        throw null;
    }

    /**
     * The callback thar return the a event after the initialization.
     *
     * @param permission The permission status set by the user recieving the permission
     *                   instance or null if the process failed or was canceled.
     * @param device     The instance of the device or null
     */
    public void onOblazoInitialized(Permission[] permission, Device device) {
        throw null;
    }


    /**
     * The callback thar return an event in case of error during the initialization.
     *
     * @param error The error on the process
     */
    public void onErrorInitialized(com.oblazo.android.commons.models.Error error) {
        throw null;
    }
}
