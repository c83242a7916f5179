/*
 * Handles location update broadcasts. It acts only when the intent is present, the stored app key
 * passes validation, a device id is stored and the action matches. When Harmony is enabled, it
 * hands the intent through reflection to the HMS helper's locationHarmony. Otherwise it takes the
 * latest fused location, measures its distance from the stored reference point and posts a
 * location event if the device moved at least the threshold. In both branches where a location
 * exists, it then stores that fix as the new reference.
 */
package com.oblazo.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.oblazo.android.api.Client;
import com.oblazo.android.api.requests.EventRequest;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.commons.utils.Utils;
import com.oblazo.android.utils.ParamsUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Receiver open asychronous location request result
 */
public class LocationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log log = new Log("LocationReceiver", context);
        if (intent != null && ParamsUtils.INSTANCE.isValidated(PreferenceUtils.getAppKey(context))
                && PreferenceUtils.getDeviceId(context) != null) {
            if ("LocationReceiver.Action.LOCATION_UPDATE".equals(intent.getAction())) {
                if (PreferenceUtils.getHarmonyEnabled(context)) {
                    try {
                        // A null result means the HMS helper class is not available, and that is
                        // logged as an error.
                        Class<?> hmsServiceUtils = Utils.INSTANCE.isImplementedClass("com.oblazo.android.hms.utils.HMSServiceUtils");
                        if (hmsServiceUtils != null) {
                            Method method = hmsServiceUtils.getDeclaredMethod("locationHarmony", Context.class, Intent.class);
                            method.invoke(hmsServiceUtils, context, intent);
                        } else {
                            log.e("HMS is not implemented correctly: hmsServiceUtils is not found");
                            log.writeLog();
                        }

                    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    LocationResult result = LocationResult.extractResult(intent);

                    if (result != null) {
                        int distance;
                        // The threshold is in metres; a stored 0 means unset, which falls back to
                        // 100. Example: with 0 stored, a 120 m move posts an event and an 80 m
                        // move does not.
                        if (PreferenceUtils.getLocationDistance(context) != 0) {
                            distance = PreferenceUtils.getLocationDistance(context);
                        } else {
                            distance = 100;
                        }

                        // The provider name is left empty because only the latitude and longitude
                        // are used by distanceTo.
                        Location locationReference = new Location("");
                        locationReference.setLatitude((PreferenceUtils.getLocationLatitude(context)));
                        locationReference.setLongitude(PreferenceUtils.getLocationLongitude(context));

                        Location location = result.getLastLocation();
                        // distanceTo returns the distance in metres, so it compares directly with
                        // the threshold.
                        float distanceNewLocation = location.distanceTo(locationReference);

                        //if user change location significantly
                        if (distanceNewLocation >= distance) {
                            log.d("Latitude: " + location.getLatitude() + " Longitude: " + location.getLongitude());
                            log.writeLog();
                            EventRequest eventRequest = new EventRequest(context);
                            eventRequest.setLocation(location.getLatitude(), location.getLongitude());
                            Client.postEventLocation(eventRequest);
                        } else {
                            log.d("Location change is not significant");
                            log.writeLog();
                        }
                        // The reference is replaced on every fix, even when the change was not
                        // significant. Each comparison is therefore against the previous fix, and
                        // a series of moves that are each under the threshold never posts an
                        // event. The coordinates are stored as floats.
                        PreferenceUtils.setLocationLatitude(context, (float) location.getLatitude());
                        PreferenceUtils.setLocationLongitude(context, (float) location.getLongitude());
                    }
                }
                PreferenceUtils.getLocationEnabled(context);
            }
        }
    }
}
