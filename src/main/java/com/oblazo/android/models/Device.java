/*
 * Collects a description of this device and app install from preferences, build properties and
 * system services, and turns it into JSON for the server. The one-argument constructor reads live
 * state. The string constructor rebuilds a device from cached JSON. The JSONObject constructor
 * lays a server reply over live state and saves enabled and external apps to preferences.
 * updatePreferencesDevice compares a fresh device with the cached JSON, returns only the changed
 * fields and then replaces the cache, so toJson and the string constructor must use the same keys.
 * Constructors log failures and leave the affected fields unset.
 */
package com.oblazo.android.models;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.utils.DeviceUtils;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Device implements Serializable{

    private String deviceId;
    private String pushToken;
    /**
     * Protected, unlike the other fields, and set to harmony or android from a stored flag by the
     * live constructor.
     */
    protected String platform;
    private String version;
    private String productName;
    private String productVersion;
    /**
     * Only the ids are kept, and only ids are written back out by toJson.
     */
    private ExternalApp [] externalApps;

    private String osName;
    private String osVersion;
    private String deviceBrand;
    private String deviceModel;
    private String operator;
    private String deviceType;
    private String appVersion;

    private String locale;
    private String timeZone;
    /**
     * Minutes east of UTC at construction time, boxed so that it can be absent.
     */
    private Integer timeOffset;

    /**
     * Set either from the stored external id or, through setExternalCode, from a computed HMAC.
     */
    private String externalCode;

    /**
     * Set by every constructor, but checked for null in toJson and toString before use.
     */
    private Log log = null;

    /**
     * Default constructor
     * @param context Application context
     */
    public Device(Context context) {
        // Every field here comes from the running device or from preferences, so two instances
        // built at different times can differ, which updatePreferencesDevice relies on to detect
        // changes.
        log = new Log("[IND]Device",context);
        deviceId = PreferenceUtils.getDeviceId(context);
        pushToken = PreferenceUtils.getPushToken(context);
        platform = PreferenceUtils.getHarmonyEnabled(context) ? "harmony" : "android";
        // A fixed version string written into every payload as the version key.
        version = "4.20.0";
        productName = PreferenceUtils.getProductName(context);
        productVersion = PreferenceUtils.getProductVersion(context);
        try {
            // The stored list is JSON text that may mix plain ids and full objects;
            // createArrayToPutMethod accepts both. A text that fails to parse is logged and leaves
            // externalApps null.
            if (externalApps == null  && PreferenceUtils.getExternalApps(context) != null){
                externalApps = ExternalApp.createArrayToPutMethod(context,new JSONArray(PreferenceUtils.getExternalApps(context)));
            }
        } catch (JSONException | NullPointerException e) {
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        } catch (Exception e) {
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        }

        osName = "Android";
        osVersion = Build.VERSION.RELEASE;
        // Produces values such as 13 (SDK:33).
        osVersion += " (SDK:"+ Build.VERSION.SDK_INT +")";

        deviceBrand = Build.BRAND.toUpperCase();
        deviceModel = Build.MODEL.toUpperCase();

        // Stays unknown when there is no telephony service, the lookup throws, or the carrier name
        // is empty.
        operator = "unknown";
        try{
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(tel != null && tel.getNetworkOperatorName()!=null &&!tel.getNetworkOperatorName().equals("")){
                operator = tel.getNetworkOperatorName();
            }
        }catch (Exception e){
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        }
        deviceType = DeviceUtils.isTablet(context) ? "tablet" : "mobile";

        try {
            // Read from this app's own package; on failure appVersion stays null, and toJson then
            // omits it.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }catch (PackageManager.NameNotFoundException e){
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        }catch (Exception e){
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        }

        externalCode = PreferenceUtils.getExternalId(context);
        locale = Locale.getDefault() != null ? Locale.getDefault().toString() : null;
        if (TimeZone.getDefault() != null) {
            timeZone = TimeZone.getDefault().getID();
            // getOffset returns milliseconds, so dividing by 60 and by 1000 yields minutes; UTC+2
            // gives 7200000 / 60 / 1000 = 120, and UTC-3:30 gives -210.
            timeOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 1000;
        }

    }

    /**
     * Public constructor with a JSON string
     * @param context Application context
     * @param deviceJSON Device as JSON string; an empty string gives an empty device
     */
    public Device(Context context, String deviceJSON) {
        // Used both to restore the cached device JSON and, with an empty string, to build a blank
        // device that serves as an empty change set.
        log = new Log("[IND]Device",context);
        try {
            // An empty string returns before parsing, so every field except log stays null.
            if (deviceJSON.equals("")) {
                return;
            }
            // A malformed string throws here and is logged, leaving all fields null.
            JSONObject deviceJson = new JSONObject(deviceJSON);
            if (deviceJson.has("deviceId")) {
                deviceId = getDeviceIdFromJson(deviceJson);
            }
            if (deviceJson.has("enabled")) {
                // The value is read but not stored; a non-boolean value throws and ends parsing
                // through the catch below.
                deviceJson.getBoolean("enabled");
            }
            // A missing or empty externalApps falls back to the stored list, read with
            // createArrayToPutMethod, which accepts plain ids or full objects.
            if (deviceJson.has("externalApps") && deviceJson.getJSONArray("externalApps").length() >= 1) {
                externalApps = ExternalApp.createArrayToPutMethod(context, deviceJson.getJSONArray("externalApps"));
            } else {
                try {
                    if (PreferenceUtils.getExternalApps(context) != null){
                        JSONArray externalApps2 = new JSONArray(PreferenceUtils.getExternalApps(context));
                        externalApps = ExternalApp.createArrayToPutMethod(context, externalApps2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each remaining key is copied only when present, so missing keys leave their fields
            // null. A value of the wrong type ends parsing and keeps the fields already set.
            if (deviceJson.has("pushToken")) {
                pushToken = deviceJson.getString("pushToken");
            }
            if (deviceJson.has("platform")) {
                platform = deviceJson.getString("platform");
            }
            if (deviceJson.has("version")) {
                version = deviceJson.getString("version");
            }
            if (deviceJson.has("productName")) {
                productName = deviceJson.getString("productName");
            }
            if (deviceJson.has("productVersion")) {
                productVersion = deviceJson.getString("productVersion");
            }
            if (deviceJson.has("osName")) {
                osName = deviceJson.getString("osName");
            }
            if (deviceJson.has("osVersion")) {
                osVersion = deviceJson.getString("osVersion");
            }
            if (deviceJson.has("deviceBrand")) {
                deviceBrand = deviceJson.getString("deviceBrand");
            }
            if (deviceJson.has("deviceModel")) {
                deviceModel = deviceJson.getString("deviceModel");
            }
            if (deviceJson.has("operator")) {
                operator = deviceJson.getString("operator");
            }
            if (deviceJson.has("deviceType")) {
                deviceType = deviceJson.getString("deviceType");
            }
            if (deviceJson.has("appVersion")) {
                appVersion = deviceJson.getString("appVersion");
            }
            if (deviceJson.has("locale")) {
                locale = deviceJson.getString("locale");
            }
            if (deviceJson.has("timeZone")) {
                timeZone = deviceJson.getString("timeZone");
            }
            if (deviceJson.has("timeOffset")) {
                // getInt also coerces a numeric string, so 120 and "120" both give 120.
                timeOffset = deviceJson.getInt("timeOffset");
            }
            if (deviceJson.has("externalCode")) {
                externalCode = deviceJson.getString("externalCode");
            }



        } catch (JSONException e) {
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();

        } catch (Exception e){
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        }
    }

    /**
     * Constructor with JsonObject
     *
     * @param context The Context of your application.
     * @param deviceJson JSONObject to parse
     */
    public Device(Context context, JSONObject deviceJson) {
        // Starts from the live device state, then overrides only what the server reply contains.
        this(context);

        try {
            if (deviceJson.has("deviceId")) {
                deviceId = getDeviceIdFromJson(deviceJson);
            }
            if (deviceJson.has("enabled")) {
                // Persists the server's enabled flag instead of keeping it on the object.
                PreferenceUtils.setDeviceEnabled(context, deviceJson.getBoolean("enabled"));
            }

            if (deviceJson.has("externalApps")) {
                // createArray keeps only entries whose androidCode names an installed package and
                // needs full objects. The raw array, uninstalled apps included, is saved next so
                // that later reads can filter again.
                externalApps = ExternalApp.createArray(context, deviceJson.getJSONArray("externalApps"));
                PreferenceUtils.setExternalApps(context,  deviceJson.getJSONArray("externalApps").toString() );
            }
        } catch (JSONException e) {
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();

        } catch (Exception e){
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        }
    }

    /**
     * Method to convert to JSONObjet with deviceId, enabled and externalApps with format need to callback
     * @param context The Context of your application.
     * @return JSONObject
     */
    public static JSONObject deviceCallback(Context context) throws JSONException {
        Log log = new Log("[IND]Device",context);
        JSONObject object = new JSONObject();
        // Built from preferences only, not from a Device instance, so it reflects the last stored
        // state.
        object.put("deviceId", PreferenceUtils.getDeviceId(context));
        object.put("enabled", PreferenceUtils.getDeviceEnabled(context));
        try {
            if (PreferenceUtils.getExternalApps(context) != null) {
                // The stored external apps go out as they were saved, whether plain ids or full
                // objects. Text that fails to parse is logged and the key is left out.
                object.put("externalApps", new JSONArray(PreferenceUtils.getExternalApps(context)));
            }
        } catch (NullPointerException e) {
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        } catch (Exception e) {
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Method to get DeviceId to JSONObject
     * @param deviceJson JSONObject to read
     * @return the deviceId, or null if absent
     */
    public static String getDeviceIdFromJson(JSONObject deviceJson) throws JSONException {
        // getString coerces a number to its text, so a numeric deviceId of 5 comes back as "5".
        return deviceJson.has("deviceId") ? deviceJson.getString("deviceId") : null;
    }

    /**
     * Method to get Device from preferences to update it
     *
     * @param context The Context of your application.
     * @param device those to update with
     */
    public static Device updatePreferencesDevice(Context context, Device device, int logCount) {
        Log log = new Log("[IND]Device",context);
        // Starts as an all-null device; each changed field is copied in, so null in the result
        // means unchanged. deviceId and osVersion are not compared and stay null.
        Device deviceUpdated = new Device(context, "");
        try {
            new Device(context, "");
            // Without a cached device, the whole fresh device is returned, as the else branch
            // shows.
            if (PreferenceUtils.getDeviceJson(context) != null) {
                Device deviceCache = new Device(context, PreferenceUtils.getDeviceJson(context));
                // Objects.equals treats two nulls as equal and one null as different, so a token
                // that has disappeared is still recorded as a change to null.
                if (!Objects.equals(device.pushToken, deviceCache.pushToken)) {
                    deviceUpdated.pushToken = device.pushToken;
                }
                if (!Objects.equals(device.platform, deviceCache.platform)) {
                    deviceUpdated.platform = device.platform;
                }
                // A null externalCode is never reported, so a computed or stored code is not
                // cleared from the change set.
                if (device.externalCode != null && !Objects.equals(device.externalCode, deviceCache.externalCode)){
                    deviceUpdated.externalCode = device.externalCode;
                }
                if (!Objects.equals(device.timeOffset, deviceCache.timeOffset)) {
                    deviceUpdated.timeOffset = device.timeOffset;
                }
                if (!Objects.equals(device.timeZone, deviceCache.timeZone)) {
                    deviceUpdated.timeZone = device.timeZone;
                }
                if (!Objects.equals(device.locale, deviceCache.locale)) {
                    deviceUpdated.locale = device.locale;
                }
                if (!Objects.equals(device.appVersion, deviceCache.appVersion)) {
                    deviceUpdated.appVersion = device.appVersion;
                }
                if (!Objects.equals(device.deviceType, deviceCache.deviceType)) {
                    deviceUpdated.deviceType = device.deviceType;
                }
                if (!Objects.equals(device.operator, deviceCache.operator)) {
                    deviceUpdated.operator = device.operator;
                }
                if (!Objects.equals(device.deviceModel, deviceCache.deviceModel)) {
                    deviceUpdated.deviceModel = device.deviceModel;
                }
                if (!Objects.equals(device.deviceBrand, deviceCache.deviceBrand)) {
                    deviceUpdated.deviceBrand = device.deviceBrand;
                }
                if (!Objects.equals(device.osName, deviceCache.osName)) {
                    deviceUpdated.osName = device.osName;
                }
                if (!Objects.equals(device.productVersion, deviceCache.productVersion)) {
                    deviceUpdated.productVersion = device.productVersion;
                }
                if (!Objects.equals(device.productName, deviceCache.productName)) {
                    deviceUpdated.productName = device.productName;
                }
                if (!Objects.equals(device.version, deviceCache.version)) {
                    deviceUpdated.version = device.version;
                }
                // External apps count as changed only when the fresh list has an id missing from
                // the cached list. Then the whole fresh array is sent; for example, fresh [1, 2,
                // 3] against cached [1, 2] sends [1, 2, 3]. Removals alone, or a null list on
                // either side, send nothing.
                if (device.externalApps != null && deviceCache.externalApps != null) {
                    for (int i = 0; i < device.externalApps.length; i++) {
                        boolean exists = false;
                        for (int j = 0; j < deviceCache.externalApps.length; j++) {
                            if (device.externalApps[i].getId() == deviceCache.externalApps[j].getId()) {
                                exists = true;
                            }
                        }
                        if (!exists) {
                            // Moving i to the end stops the outer loop after the first new id,
                            // since one new id is enough to send the whole list.
                            i = device.externalApps.length;
                            deviceUpdated.externalApps = device.externalApps;
                        }
                    }
                }
            } else {
                deviceUpdated = device;
            }
            // The cache is replaced with the full fresh device on both branches, so the next call
            // compares against this state. If toJson throws, the old cache stays and the change
            // set built so far is still returned.
            PreferenceUtils.setDeviceJson(context, device.toJson());
        } catch (Exception e) {
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        }
        return deviceUpdated;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getExternalCode() {
        return externalCode;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPushToken() {
        return pushToken;
    }


    public void setExternalCode(String request, String salt) {
        // The code is never stored raw: it is the result of DeviceUtils.hMac over request and salt
        // with the HmacSHA256 algorithm name.
        this.externalCode =  DeviceUtils.hMac("HmacSHA256", request, salt);
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Method toJson
     * Device to JSONObject
     *
     * @return the JSON
     */
    public JSONObject toJson() throws JSONException {
        JSONObject deviceJson = new JSONObject();
        // pushToken, operator, appVersion and externalCode are skipped when null. The other keys
        // are put directly, and org.json removes a key whose value is null, so every null field is
        // left out of the output.
        if(pushToken != null) deviceJson.put("pushToken", pushToken);
        deviceJson.put("platform", platform);
        deviceJson.put("version", version);
        deviceJson.put("productName", productName);
        deviceJson.put("productVersion", productVersion);
        deviceJson.put("osName", osName);
        deviceJson.put("osVersion", osVersion);
        deviceJson.put("deviceBrand", deviceBrand);
        deviceJson.put("deviceModel", deviceModel);
        if(operator != null) deviceJson.put("operator", operator);
        deviceJson.put("deviceType", deviceType);
        if(appVersion != null) deviceJson.put("appVersion", appVersion);
        deviceJson.put("locale", locale);
        deviceJson.put("timeZone", timeZone);
        deviceJson.put("timeOffset", timeOffset);

        try {
            // Only the ids are written, as in [12, 34], which is why readers of the cached JSON go
            // through createArrayToPutMethod, since it accepts bare ids.
            if (externalApps != null && externalApps.length > 0) {
                JSONArray externalApps2  = new JSONArray();
                for(ExternalApp external: externalApps){
                    externalApps2.put(external.getId());
                }
                deviceJson.put("externalApps",externalApps2);
            }
        } catch (NullPointerException e) {
            if (log != null) {
                log.w(e.getLocalizedMessage());
                log.writeLog();
            }
            e.printStackTrace();
        } catch (Exception e) {
            if (log != null) {
                log.w(e.getLocalizedMessage());
                log.writeLog();
            }
            e.printStackTrace();
        }
        if(externalCode != null){
            deviceJson.put("externalCode", externalCode);
        }

        return deviceJson;
    }

    /**
     * Method toString
     * Device to string
     *
     * @return the string
     */
    public String toString() {
        JSONObject deviceJson = new JSONObject();
        try {
            // If toJson throws, the empty object made above is kept and the text is {}.
            deviceJson = toJson();

        } catch (JSONException e) {
            if(log != null) {
                log.w(e.getLocalizedMessage());
                log.writeLog();
            }
            e.printStackTrace();
        } catch (Exception e) {
            if(log != null) {
                log.w(e.getLocalizedMessage());
                log.writeLog();
            }
            e.printStackTrace();
        }
        return deviceJson.toString();
    }


}
