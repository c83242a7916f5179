/*
 * Static helpers that connect the SDK to Android and Play services: they fetch and upload the FCM
 * token, broadcast received pushes, and start location, network and statistics work.
 * registerServices is the entry point: it reads a Configuration, checks the fine location
 * permission, and then calls registerLocationService or the private registerWifiAlarmService.
 * registerPushToken stores the token in preferences, sends it through Client, and broadcasts it
 * once the server accepts it. Settings such as the device id and update intervals come from
 * PreferenceUtils, so they must be stored before these methods run; the class itself keeps no
 * fields.
 */
package com.oblazo.android.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.oblazo.android.Configuration;
import com.oblazo.android.api.Client;
import com.oblazo.android.api.requests.DeviceRequest;
import com.oblazo.android.callbacks.DeviceCallback;
import com.oblazo.android.callbacks.PushTokenCallback;
import com.oblazo.android.commons.models.Error;
import com.oblazo.android.commons.models.Push;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.IntentUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.commons.utils.Utils;
import com.oblazo.android.commons.utils.Validations;
import com.oblazo.android.models.Device;
import com.oblazo.android.receivers.LocationReceiver;
import com.oblazo.android.receivers.WifiWakeLockReceiver;
import com.oblazo.android.services.NightService;
import com.oblazo.android.services.StatisticService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Utilities to manage services.<br>
 * Registers services based on configurations of the SDK.
 */
public class ServiceUtils {

    static {
        new ArrayList<>();
    }

    /**
     * Fetches the FCM push token and delivers it to the callback
     *
     * @param context           The calling context
     * @param pushTokenCallback Callback receiving the token or the error
     */
    public static void getPushToken(final Context context, final PushTokenCallback pushTokenCallback){
        // Every failure path reports to the callback once with its own code: 1701 for a cancelled
        // task, 1702 for the failure listener and 1703 for an exception thrown while setting up
        // the request. A successful task with a null token triggers no callback at all.
        final Log log = new Log("[IND]service", context);
        try{
            PreferenceUtils.getSenderId(context);
            // The token arrives asynchronously on the Task listeners, so getPushToken returns
            // before any callback runs.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    // A task that failed without being cancelled gets no onError here, because the
                    // failure listener below reports that case.
                    if (!task.isSuccessful()) {
                        log.w("Fetching FCM registration token failed" + task.getException());
                        Error error = ErrorUtils.INSTANCE.pushError(1701, "Fetching FCM registration token failed" + task.getException());
                        if (task.isCanceled()) {
                            pushTokenCallback.onError(error);
                        }
                        return;
                    }
                    // Get new FCM registration token

                    String token = task.getResult();
                    if(token != null){
                        pushTokenCallback.onSuccess(token);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Error error = ErrorUtils.INSTANCE.pushError(1702, e.getLocalizedMessage());
                    pushTokenCallback.onError(error);

                }
            });
        } catch (Exception e) {
            Error error = ErrorUtils.INSTANCE.pushError(1703, e.getLocalizedMessage());
            pushTokenCallback.onError(error);
        }
    }

    /**
     * Checks if GooglePlayServices are enabled
     *
     * @param context The calling context
     * @return boolean indicating if GooglePlayServices are enabled
     */
    public static boolean isGoogleServicesEnabled(Context context) {
        boolean enabled = false;

        try {
            int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // 0 means the services are available
            enabled = result == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }

    /**
     * Broadcasts a received push
     *
     * @param context The calling context
     * @param push    The received push
     */
    public static void newPush(Context context, Push push) {
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".action.PUSH_RECEIVED");
        // Restricting the broadcast to this package keeps the push from reaching receivers in
        // other apps.
        intent.setPackage(context.getPackageName());
        // The push travels as its toString form, so receivers must parse that string to rebuild
        // it.
        intent.putExtra("com.oblazo.android.EXTRA_PUSH", push.toString());
        context.sendBroadcast(intent);
    }

    /**
     * Location updates registration
     *
     * @param context The calling context
     */
    @SuppressLint("MissingPermission")
    public static void registerLocationService(Context context) {
        final Log log = new Log("[IND]service", context);
        // Minutes are turned into milliseconds as a long, so large settings cannot overflow int;
        // for example, 15 minutes gives 900000 ms.
        long updateInterval = PreferenceUtils.getLocationUpdateMinutes(context) * 60000L;
        // The HMS path is taken only when Google Play services are unavailable and Harmony is
        // enabled in preferences; every other case uses the fused provider, even without Play
        // services.
        if (!isGoogleServicesEnabled(context) && PreferenceUtils.getHarmonyEnabled(context)) {
            try {
                // The HMS helper is looked up by name, so this class compiles and runs without the
                // HMS module on the classpath.
                Class<?> hmsServiceUtils = Utils.INSTANCE.isImplementedClass("com.oblazo.android.hms.utils.HMSServiceUtils");
                if (hmsServiceUtils != null) {
                    Method method = hmsServiceUtils.getDeclaredMethod("registerLocationHarmonyService", Context.class);
                    // The Class object is passed as the receiver; reflection ignores the receiver
                    // when the target method is static.
                    method.invoke(hmsServiceUtils, context);
                } else {
                    log.e("HMS is not implemented correctly: hmsServiceUtils is not found");
                    log.writeLog();
                }
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            LocationRequest mLocationRequest = new LocationRequest();

            // Interval, fastest interval and max wait time all use the same value, so updates are
            // neither requested faster nor batched longer than the configured period.
            mLocationRequest.setInterval(updateInterval);
            mLocationRequest.setFastestInterval(updateInterval);

            mLocationRequest.setMaxWaitTime(updateInterval);
            // high accuracy priority
            mLocationRequest.setPriority(100);
            Intent intentLocation = new Intent(context, LocationReceiver.class);
            intentLocation.setAction("LocationReceiver.Action.LOCATION_UPDATE");
            int flag;
            // From Android 12 a PendingIntent must state its mutability, and it must be mutable so
            // the provider can add location results to the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            } else {
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // The fixed request code 50012 with FLAG_UPDATE_CURRENT reuses the same PendingIntent
            // on every call, so registering again replaces the earlier request instead of adding a
            // second one.
            PendingIntent locationPendingIntent = PendingIntent.getBroadcast(context,
                    50012, intentLocation, flag);
            fusedLocationClient.requestLocationUpdates(mLocationRequest, locationPendingIntent);

        }

        // Dividing by 60000 turns the interval back into minutes; 900000 ms prints as 15.
        log.d("LocationService registered to " + updateInterval / 60000 + " minutes");
        log.writeLog();
    }

    /**
     * Changes the push token
     *
     * @param context   The calling context
     * @param pushToken The notification token to change
     */
    public static void registerPushToken(Context context, String pushToken, int resendNotificationLimit) {
        final String deviceId = "";
        final Log log = new Log("[IND]service", context);

        if (pushToken != null) {
            try {
                // With no device id stored (null, the text "null", or empty), the method returns
                // before saving the token, so the token is not kept for a later upload.
                if (PreferenceUtils.getDeviceId(context) == null || PreferenceUtils.getDeviceId(context).equals("null") || PreferenceUtils.getDeviceId(context).equals("")) {
                    return;
                }
                PreferenceUtils.setPushToken(context, pushToken);
                final DeviceRequest deviceRequest = new DeviceRequest(context);

                if (deviceRequest.getDevice() != null && Validations.isDeviceIdFormat(deviceRequest.getDevice().getDeviceId())) {
                    // The broadcast on success is sent only after the server accepts the device,
                    // so listeners see only tokens that were uploaded.
                    Client.putDevice(deviceRequest, resendNotificationLimit, new DeviceCallback(context) {
                        @Override
                        public void onSuccess(Device device) {
                            Intent intent = new Intent();
                            intent.setAction(context.getPackageName() + ".action.REGISTER_PUSH_TOKEN");
                            intent.setPackage(context.getPackageName());
                            // The token goes in EXTRA_TEXT of a broadcast limited to this package.
                            intent.putExtra(Intent.EXTRA_TEXT, pushToken);
                            context.sendBroadcast(intent);
                        }

                        @Override
                        public void onFail(Error error) {
                            log.e(error);
                            log.writeLog();
                        }
                    });
                } else {
                    // The fallback is used when DeviceRequest has no device, so the warning still
                    // prints a value.
                    log.w("deviceId has not correct format: " + (deviceRequest.getDevice() != null ? deviceRequest.getDevice().getDeviceId() : deviceId));
                    log.writeLog();
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, so callers get no sign that registration
                // failed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers the necessary services for the proper functioning of the SDK
     *
     * @param context       The calling context
     * @param oldConfig     Last SDK configuration controlled by the SDK
     * @param currentConfig Actual SDK configuration
     */
    public static void registerServices(Context context, Configuration oldConfig, Configuration currentConfig) {
        new Log("[IND]service", context);
        Intent intentNightMode = new Intent(context, NightService.class);
        PendingIntent.getService(context, 50011, intentNightMode, IntentUtils.getPendingIntentFlags(PendingIntent.FLAG_NO_CREATE));

        if (currentConfig.isLocationEnabled()) {
            int permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

            // Location updates start only when fine location is already granted; the grant result
            // arrives later in the Activity under request code 50001, and this method does not
            // register location itself then.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                registerLocationService(context);
            } else {
                // Permissions can be requested only from an Activity, and which ones to ask for
                // comes from oldConfig's auto-request flags, not currentConfig's.
                if (context instanceof Activity && oldConfig != null) {
                    ArrayList<String> locationPermissions = new ArrayList<>();
                    if (oldConfig.isAutoRequestPermissionLocation()) {
                        locationPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                    if (oldConfig.isAutoRequestPermissionTelephony()) {
                        // CALL_PHONE goes into the same request when telephony auto-request is on.
                        locationPermissions.add(Manifest.permission.CALL_PHONE);
                    }
                    if (locationPermissions.size() > 0) {
                        androidx.core.app.ActivityCompat.requestPermissions((Activity) context,
                                locationPermissions.toArray(new String[locationPermissions.size()]),
                                50001);
                    }
                }
            }
        }
        if (currentConfig.isNetworkEventsEnabled()) {
            // Network events need a positive update interval, an available WifiManager, and both
            // the Wi-Fi filter and network-event preferences enabled.
            if (PreferenceUtils.getNetworkUpdateMinutes(context) > 0) {
                WifiManager cManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (cManager != null && PreferenceUtils.getWifiFilterEnabled(context) && PreferenceUtils.getNetworkEventsEnabled(context)) {
                    registerWifiAlarmService(context);
                }
            }

        } else {
            // A configuration that disables network events also clears the stored preference, so
            // the check above fails on later calls.
            PreferenceUtils.setNetworkEventsEnabled(context, false);
        }
    }

    /**
     * Registers statistics
     *
     * @param context The calling context
     * @param intent  Intent to register
     */
    public static void registerStatistics(Context context, Intent intent) {
        Intent intentSend = new Intent(context, StatisticService.class);
        // Seven extras are copied into the StatisticService intent; the int extras fall back to 0
        // when the source intent lacks them.
        intentSend.putExtra("StatisticService.EXTRA_APP_KEY", intent.getStringExtra("StatisticService.EXTRA_APP_KEY"));
        intentSend.putExtra("StatisticService.EXTRA_PUSH_ID", intent.getIntExtra("StatisticService.EXTRA_PUSH_ID", 0));
        intentSend.putExtra("StatisticService.EXTRA_SENDING_ID", intent.getStringExtra("StatisticService.EXTRA_SENDING_ID"));
        intentSend.putExtra("StatisticService.EXTRA_CAMPAIGN_ID", intent.getStringExtra("StatisticService.EXTRA_CAMPAIGN_ID"));
        intentSend.putExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", intent.getIntExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", 0));
        intentSend.putExtra("StatisticService.EXTRA_CLICKED_BUTTON", intent.getIntExtra("StatisticService.EXTRA_CLICKED_BUTTON", 0));
        intentSend.putExtra("StatisticService.EXTRA_ACTION_TOPICS", intent.getStringExtra("StatisticService.EXTRA_ACTION_TOPICS"));

        // The service is started directly with startService.
        context.startService(intentSend);
    }


    /**
     * Network events registration using an alarm and a WakeLockReceiver
     *
     * @param context The calling context
     */
    private static void registerWifiAlarmService(Context context) {
        Log log = new Log("[IND]service", context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, WifiWakeLockReceiver.class);
        alarmIntent.setAction(WifiWakeLockReceiver.ACTION_NETWORK_ALARM);

        // Request code 0 identifies this alarm's PendingIntent, so a repeated registration updates
        // it instead of creating another.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, IntentUtils.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));

        try {
            log.d("Service Utils->registerWifiAlarmService");
            // The one-shot alarm is due at the current time, so WifiWakeLockReceiver runs almost
            // at once with the device woken, and it does not repeat from here.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), alarmPendingIntent);
        } catch (NullPointerException e) {
            // A null AlarmManager ends up here, and the error is logged instead of being thrown.
            log.e(e.toString());
        }
    }
}
