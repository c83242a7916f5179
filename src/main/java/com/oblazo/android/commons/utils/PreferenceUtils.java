/*
 * Stores SDK settings and device state as typed key/value pairs in one SharedPreferences file.
 * Private typed readers and writers get the file through getPreferences, and each public accessor
 * wraps one of them with a fixed key string. A getter and its setter are linked only by spelling
 * that key the same way. Missing keys read as 0, 0.0f, false or null, so callers cannot tell
 * "never stored" from a stored default. Most setters write synchronously with commit and report
 * success, while setDeviceId and setPushToken use apply and return nothing.
 */
package com.oblazo.android.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblazo.android.commons.models.ExecutorType;
import com.oblazo.android.commons.models.LayoutBasic;

import org.json.JSONObject;

/**
 * Static accessors over the single "com.oblazo.prefs" SharedPreferences file; every call
 * tolerates a null Context by returning the type's default or false.
 */
public class PreferenceUtils {

    /**
     * A missing key reads as 0, so the API counts as enabled until -1 is stored. Any other stored
     * value, 0 or 1 included, also returns true.
     */
    public static boolean getApiEnabled(Context context) {
        return getInt(context, "com.oblazo.prefs.apiEnabled") != -1;
    }

    public static String getApiURL(Context context) {
        return getString(context, "com.oblazo.prefs.apiURL");
    }

    public static String getAppKey(Context context) {
        return getString(context, "com.oblazo.prefs.appKey");
    }

    /**
     * Shared reader for every boolean flag; a missing key or a null Context both give false.
     */
    private static boolean getBoolean(Context context, String key) {
        SharedPreferences sp = getPreferences(context);
        return sp != null && sp.getBoolean(key, false);
    }

    public static String getDefaultActivity(Context context) {
        return getString(context, "com.oblazo.prefs.defaultActivity");
    }

    /**
     * Boxed from getBoolean's primitive result, so it is never null.
     */
    public static Boolean getDeviceEnabled(Context context) {
        return getBoolean(context, "com.oblazo.prefs.deviceEnabled");
    }

    public static String getDeviceId(Context context) {
        return getString(context, "com.oblazo.prefs.deviceId");
    }

    public static String getDeviceJson(Context context) {
        return getString(context, "com.oblazo.prefs.deviceJson");
    }

    /**
     * Returns null when there is no Context, and every writer treats that as a failed write.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences sp = getPreferences(context);
        return sp != null ? sp.edit() : null;
    }

    /**
     * Decodes the int stored under this key: 1 to 5 map to five named types. 0 (nothing stored),
     * negatives and anything above 5 all fall back to EXECUTOR_THREAD.
     */
    public static ExecutorType getExecutorType(Context context) {
        switch (getInt(context, "com.oblazo.prefs.executorType")) {
            case 1:
                return ExecutorType.THREAD;
            case 2:
                return ExecutorType.ASYNC_RUNNABLE;
            case 3:
                return ExecutorType.ASYNC_BACKGROUND;
            case 4:
                return ExecutorType.ASYNC_EXECUTOR;
            case 5:
                return ExecutorType.EXECUTOR_RUNNABLE;
            default:
                return ExecutorType.EXECUTOR_THREAD;
        }
    }

    public static String getExternalApps(Context context) {
        return getString(context, "com.oblazo.prefs.externalApps");
    }

    public static String getExternalId(Context context) {
        return getString(context, "com.oblazo.prefs.externalId");
    }

    /**
     * A missing key and a null Context both give 0.0f.
     */
    private static float getFloat(Context context, String key) {
        SharedPreferences sp = getPreferences(context);
        return sp != null ? sp.getFloat(key, 0.0f) : 0;
    }

    public static boolean getHarmonyEnabled(Context context) {
        return getBoolean(context, "com.oblazo.prefs.harmonyEnabled");
    }

    public static String getInAppApiURL(Context context) {
        return getString(context, "com.oblazo.prefs.InAppApiURL");
    }

    public static String getInAppShowOnce(Context context) {
        return getString(context, "com.oblazo.prefs.inAppShowOnce");
    }

    /**
     * Int reader whose 0 default drives the fallbacks in getApiEnabled, getExecutorType and
     * getLayoutBasic.
     */
    private static int getInt(Context context, String key) {
        SharedPreferences sp = getPreferences(context);
        return sp != null ? sp.getInt(key, 0) : 0;
    }

    /**
     * Only an int equal to LayoutBasic.custom.getValue() selects custom. A missing key reads as 0,
     * and every other value yields basic_native. setLayoutBasic stores getValue(), so a value
     * written there reads back as the same choice.
     */
    public static LayoutBasic getLayoutBasic(Context context) {
        if (getInt(context, "com.oblazo.prefs.layoutCustom")
                == LayoutBasic.custom.getValue()) {
            return LayoutBasic.custom;
        } else return LayoutBasic.basic_native;
    }

    /**
     * Returns 0 when nothing has been stored, the same as with a null Context.
     */
    public static int getLocationDistance(Context context) {
        return getInt(context, "com.oblazo.prefs.locationDistance");
    }

    public static boolean getLocationEnabled(Context context) {
        return getBoolean(context, "com.oblazo.prefs.locationEnabled");
    }

    /**
     * Unset reads as 0.0f, so a stored latitude of exactly zero looks the same as no location. The
     * same holds for the longitude getter below.
     */
    public static float getLocationLatitude(Context context) {
        return getFloat(context, "com.oblazo.prefs.locationLatitude");
    }

    public static float getLocationLongitude(Context context) {
        return getFloat(context, "com.oblazo.prefs.locationLongitude");
    }

    public static int getLocationUpdateMinutes(Context context) {
        return getInt(context, "com.oblazo.prefs.locationUpdateMinutes");
    }

    public static boolean getLogDebug(Context context) {
        return getBoolean(context, "com.oblazo.prefs.debug");
    }

    /**
     * Long reader with a 0 default; getServiceTimeStamp relies on it and returns 0 before any
     * timestamp is saved.
     */
    private static long getLong(Context context, String key) {
        SharedPreferences sp = getPreferences(context);
        return sp != null ? sp.getLong(key, 0) : 0;
    }

    public static String getMaintenanceEnd(Context context) {
        return getString(context, "com.oblazo.prefs.maintenanceEnd");
    }

    public static String getMaintenanceStart(Context context) {
        return getString(context, "com.oblazo.prefs.maintenanceStart");
    }

    public static boolean getNetworkEventsEnabled(Context context) {
        return getBoolean(context, "com.oblazo.prefs.networkEventsEnabled");
    }

    public static String getNetworkSSID(Context context) {
        return getString(context, "com.oblazo.prefs.networkSSID");
    }

    public static int getNetworkUpdateMinutes(Context context) {
        return getInt(context, "com.oblazo.prefs.networkUpdateMinutes");
    }

    /**
     * Opens the file by name on every call rather than holding a reference; Android returns the
     * same SharedPreferences instance for the same name within a process, so all accessors see one
     * shared view.
     */
    private static SharedPreferences getPreferences(Context context) {
        SharedPreferences preferences = null;
        // MODE_PRIVATE: the file is readable only by this app.
        if (context != null) preferences = context.getSharedPreferences("com.oblazo.prefs", Context.MODE_PRIVATE);
        return preferences;
    }

    public static String getPrivateKey(Context context) {
        return getString(context, "com.oblazo.prefs.privateKey");
    }

    public static String getProductName(Context context) {
        return getString(context, "com.oblazo.prefs.productName");
    }

    public static String getProductVersion(Context context) {
        return getString(context, "com.oblazo.prefs.productVersion");
    }

    public static String getPublicKey(Context context) {
        return getString(context, "com.oblazo.prefs.publicKey");
    }

    public static String getPushToken(Context context) {
        return getString(context, "com.oblazo.prefs.pushToken");
    }

    public static String getSecureSendingAppPublicKey(Context context) {
        return getString(context, "com.oblazo.prefs.secureSendingAppPublicKey");
    }

    public static boolean getSecuredDataEnabled(Context context) {
        return getBoolean(context, "com.oblazo.prefs.privateSecuredData");
    }

    public static String getSenderId(Context context) {
        return getString(context, "com.oblazo.prefs.senderId");
    }

    public static int getServiceSyncTime(Context context) {
        return getInt(context, "com.oblazo.prefs.serviceSyncTime");
    }

    public static long getServiceTimeStamp(Context context) {
        return getLong(context, "com.oblazo.prefs.serviceTimeStamp");
    }

    /**
     * Unlike the numeric readers, the default here is null, so every String getter returns null
     * for a missing key or a missing Context, and callers must check for it.
     */
    private static String getString(Context context, String key) {
        SharedPreferences sp = getPreferences(context);
        return sp != null ? sp.getString(key, null) : null;
    }

    public static boolean getWifiFilterEnabled(Context context) {
        return getBoolean(context, "com.oblazo.prefs.wifiFilterEnabled");
    }

    /**
     * Takes an int rather than a boolean because getApiEnabled treats only -1 as disabled; pass -1
     * to turn the API off.
     */
    public static boolean setApiEnabled(Context context, int apiEnabled) {
        return setInt(context, "com.oblazo.prefs.apiEnabled", apiEnabled);
    }

    public static boolean setApiURL(Context context, String apiURL) {
        return setString(context, "com.oblazo.prefs.apiURL", apiURL);
    }

    public static boolean setAppKey(Context context, String appKey) {
        return setString(context, "com.oblazo.prefs.appKey", appKey);
    }

    /**
     * Returns commit's result, so false means either no Context or a failed disk write.
     */
    private static boolean setBoolean(Context context, String key, boolean pref) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putBoolean(key, pref);
            return editor.commit();
        } else return false;
    }

    public static boolean setDefaultActivity(Context context, String defaultActivity) {
        return setString(context, "com.oblazo.prefs.defaultActivity", defaultActivity);
    }

    public static boolean setDeviceEnabled(Context context, boolean deviceEnabled) {
        return setBoolean(context, "com.oblazo.prefs.deviceEnabled", deviceEnabled);
    }

    /**
     * The value is stored only when Validations.isDeviceIdFormat accepts it. Otherwise, or when
     * there is no Context, the call does nothing and signals nothing. apply persists
     * asynchronously, so there is no success flag to return.
     */
    public static void setDeviceId(Context context, String deviceId){
        if(Validations.isDeviceIdFormat(deviceId)){
            SharedPreferences.Editor editor = getEditor(context);
            if (editor != null) {
                editor.putString("com.oblazo.prefs.deviceId", deviceId)
                        .apply();
            }
        }
    }

    /**
     * Stored as JSON text, so getDeviceJson returns a String that callers must parse back into an
     * object.
     */
    public static boolean setDeviceJson(Context context, JSONObject deviceJson) {
        return setString(context, "com.oblazo.prefs.deviceJson", deviceJson.toString());
    }

    public static boolean setExternalApps(Context context, String externalApps) {
        return setString(context, "com.oblazo.prefs.externalApps", externalApps);
    }

    public static boolean setExternalId(Context context, String externalId) {
        return setString(context, "com.oblazo.prefs.externalId", externalId);
    }

    private static boolean setFloat(Context context, String key, float pref) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putFloat(key, pref);
            return editor.commit();
        } else return false;
    }

    public static boolean setHarmonyEnabled(Context context, boolean harmonyEnabled) {
        return setBoolean(context, "com.oblazo.prefs.harmonyEnabled", harmonyEnabled);
    }

    /**
     * Keys are case-sensitive. This one, with a capital "I", must match getInAppApiURL exactly, or
     * the getter will read null.
     */
    public static boolean setInAppApiURL(Context context, String inappApiURL) {
        return setString(context, "com.oblazo.prefs.InAppApiURL", inappApiURL);
    }

    public static boolean setInAppShowOnce(Context context, String inAppShowOnce) {
        return setString(context, "com.oblazo.prefs.inAppShowOnce", inAppShowOnce);
    }

    public static boolean setInBoxApiURL(Context context, String inboxApiURL) {
        return setString(context, "com.oblazo.prefs.InboxAPpiURL", inboxApiURL);
    }

    public static boolean setInappEnabled(Context context, boolean inappEnabled) {
        return setBoolean(context, "com.oblazo.prefs.inAppEnabled", inappEnabled);
    }

    public static boolean setInboxAuthMode(Context context, String inboxAuthMode) {
        return setString(context, "com.oblazo.prefs.inboxAuthMode", inboxAuthMode);
    }

    /**
     * Int writer behind setApiEnabled, setLayoutBasic and the location, network and sync settings;
     * it commits synchronously like the other typed writers.
     */
    private static boolean setInt(Context context, String key, int pref) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putInt(key, pref);
            return editor.commit();
        } else return false;
    }

    /**
     * Persists the enum as its getValue() int, the value getLayoutBasic compares against.
     */
    public static boolean setLayoutBasic(Context context, LayoutBasic layoutBasic) {
        return setInt(context, "com.oblazo.prefs.layoutCustom", layoutBasic.getValue());
    }

    public static boolean setLocationAccuracy(Context context, int locationAccuracy) {
        return setInt(context, "com.oblazo.prefs.locationAccuracy", locationAccuracy);
    }

    public static boolean setLocationDistance(Context context, int locationDistance) {
        return setInt(context, "com.oblazo.prefs.locationDistance", locationDistance);
    }

    public static boolean setLocationEnabled(Context context, boolean locationEnabled) {
        return setBoolean(context, "com.oblazo.prefs.locationEnabled", locationEnabled);
    }

    public static boolean setLocationLatitude(Context context, float locationLatitude) {
        return setFloat(context, "com.oblazo.prefs.locationLatitude", locationLatitude);
    }

    public static boolean setLocationLongitude(Context context, float locationLongitude) {
        return setFloat(context, "com.oblazo.prefs.locationLongitude", locationLongitude);
    }

    public static boolean setLocationUpdateMinutes(Context context, int locationUpdateMinutes) {
        return setInt(context, "com.oblazo.prefs.locationUpdateMinutes", locationUpdateMinutes);
    }

    public static boolean setLogDebug(Context context, boolean logDebug) {
        return setBoolean(context, "com.oblazo.prefs.debug", logDebug);
    }

    /**
     * Long writer used only for the service timestamp; it commits synchronously and returns the
     * result.
     */
    private static boolean setLong(Context context, String key, long pref) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putLong(key, pref);
            return editor.commit();
        } else return false;
    }

    public static boolean setMaintenanceEnd(Context context, String maintenanceEnd) {
        return setString(context, "com.oblazo.prefs.maintenanceEnd", maintenanceEnd);
    }

    public static boolean setMaintenanceStart(Context context, String maintenanceStart) {
        return setString(context, "com.oblazo.prefs.maintenanceStart", maintenanceStart);
    }

    public static boolean setNetworkEventsEnabled(Context context, boolean networkEventsEnabled) {
        return setBoolean(context, "com.oblazo.prefs.networkEventsEnabled", networkEventsEnabled);
    }

    public static boolean setNetworkSSID(Context context, String networkSSID) {
        return setString(context, "com.oblazo.prefs.networkSSID", networkSSID);
    }

    public static boolean setNetworkUpdateMinutes(Context context, int networkUpdateMinutes) {
        return setInt(context, "com.oblazo.prefs.networkUpdateMinutes", networkUpdateMinutes);
    }

    public static boolean setPrivateKey(Context context, String privateKey) {
        return setString(context, "com.oblazo.prefs.privateKey", privateKey);
    }

    public static boolean setProductName(Context context, String productName) {
        return setString(context, "com.oblazo.prefs.productName", productName);
    }

    public static boolean setProductVersion(Context context, String productVersion) {
        return setString(context, "com.oblazo.prefs.productVersion", productVersion);
    }

    public static boolean setPublicKey(Context context, String publicKey) {
        return setString(context, "com.oblazo.prefs.publicKey", publicKey);
    }

    /**
     * Uses apply instead of commit, so it returns immediately with no result. Android updates the
     * in-memory values first, so getPushToken right after this call already sees the new token. A
     * null token removes the key.
     */
    public static void setPushToken(Context context, String pushToken) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putString("com.oblazo.prefs.pushToken", pushToken)
                    .apply();
        }
    }


    public static boolean setSecureSendingAppPublicKey(Context context, String secureSendingAppPublicKey) {
        return setString(context, "com.oblazo.prefs.secureSendingAppPublicKey", secureSendingAppPublicKey);
    }

    public static boolean setSecuredDataEnabled(Context context, boolean PrivateSecuredData) {
        return setBoolean(context, "com.oblazo.prefs.privateSecuredData", PrivateSecuredData);
    }

    public static boolean setSenderId(Context context, String senderId) {
        return setString(context, "com.oblazo.prefs.senderId", senderId);
    }

    public static boolean setServiceSyncTime(Context context, int serviceSyncTime) {
        return setInt(context, "com.oblazo.prefs.serviceSyncTime", serviceSyncTime);
    }

    /**
     * Stored as a long through setLong; until this is called, getServiceTimeStamp reads 0.
     */
    public static boolean setServiceTimeStamp(Context context, long serviceTimeStamp) {
        return setLong(context, "com.oblazo.prefs.serviceTimeStamp", serviceTimeStamp);
    }

    /**
     * Passing null as pref removes the key, because Editor.putString treats null as remove. The
     * matching getter then returns null again.
     */
    private static boolean setString(Context context, String key, String pref) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor != null) {
            editor.putString(key, pref);
            return editor.commit();
        } else return false;
    }

    public static boolean setWifiFilterEnabled(Context context, boolean wifiFilterEnabled) {
        return setBoolean(context, "com.oblazo.prefs.wifiFilterEnabled", wifiFilterEnabled);
    }

}
