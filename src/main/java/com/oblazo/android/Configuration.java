/*
 * Holds the SDK settings that come from two places and writes them into preferences. One is an
 * instance made by the Builder, carrying app key, sender id, API URLs and debug on. The other is
 * an instance parsed from an application JSON response, whose "configuration" object supplies the
 * enable flag, location and network values, maintenance window, in-app, inbox auth mode,
 * secure-sending settings and layout. updateConfiguration persists an instance, and the force flag
 * decides which values win: an unforced pass mostly fills empty preferences and writes the
 * client-owned URLs, debug and wifi filter, while a forced pass overwrites the server-owned values
 * and leaves the client-owned ones alone. The two-argument updateConfiguration sets force on the
 * instance before delegating, and the flag stays set afterwards.
 */
package com.oblazo.android;

import android.content.Context;

import com.oblazo.android.commons.models.LayoutBasic;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.commons.utils.SecretDataUtils;
import com.oblazo.android.commons.utils.Utils;
import com.oblazo.android.inbox.models.InboxAuthMode;
import com.oblazo.android.utils.ServiceUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class Configuration {
    
    private String appKey;
    private String senderId;
    /**
     * Kept as 1 or 0 rather than a boolean; isPlatformEnabled compares against 1, and
     * updateConfiguration never persists a 0.
     */
    private int enabled;
    private String productName;
    private String productVersion;
    /**
     * Default used when the response has no serviceSyncTime; it is stored only when the stored
     * value is 0 or the pass is forced.
     */
    private int serviceSyncTime = 1;
    /**
     * Defaults for the maintenance window; each one is replaced only by the matching key inside
     * "maintenanceWindow".
     */
    private String maintenanceStart = "01:00";
    private String maintenanceEnd = "05:00";
    private boolean locationEnabled;
    private int locationAccuracy;
    private int locationDistance;
    private int locationUpdateMinutes;
    private boolean networkEventsEnabled = false;
    private int networkUpdateMinutes = 0;
    private boolean debug;
    private String defaultActivity;
    private boolean autoRequestPermissionLocation;
    private boolean autoRequestPermissionTelephony;
    private boolean wifiFilterEnabled = false;
    private String urlDeviceApi = "https://device-api.oblazo.com/v1";
    private String urlInAppApi = "https://inapp-api.oblazo.com/v1";
    private String urlInboxApi = "https://inbox-api.oblazo.com/v1";
    private boolean inAppEnabled = false;
    /**
     * Stored only on a forced pass, so a Builder-made instance never changes the stored inbox auth
     * mode.
     */
    private String inboxAuthMode = InboxAuthMode.NONE.getMode();
    /**
     * Held as the string "true" or "false" so that null can mean the response did not mention it,
     * in which case updateConfiguration leaves the stored secure flag untouched.
     */
    private String secureSendingEnabled;
    /**
     * Cleaned by SecretDataUtils before storing, and stored only when secure sending is "true".
     */
    private String secureSendingAppPublicKey;
    /**
     * Stays null unless the response names the custom layout; only a non-null value is persisted.
     */
    private LayoutBasic layoutBasic = null;

    // When set, these values overwrite the ones already stored in preferences
    private boolean force;
    
    /*
    Constructors
     */

    private Configuration() {
        // Used only by the Builder. The JSON constructor leaves product name and version null, so
        // a server-built instance never writes them.
        this.productName = "android";
        this.productVersion = "4.20.0";
    }

    /**
     * Create an Configuration object from JSONObject
     * @param object Application Object with response data
     */
    public Configuration(JSONObject object) {
        // Defaults to enabled, so a null response, an empty object or one without "configuration"
        // still yields an enabled platform. Init relies on this when it passes an empty object
        // after a failed fetch.
        this.enabled = 1;
        // A value that cannot be read as the requested type throws and stops parsing. Fields read
        // before that key keep their parsed values, and later fields keep their defaults.
        try {
            if(object != null){
                if(object.has("configuration")){
                    JSONObject configObject = object.getJSONObject("configuration");
                    if(configObject.has("enabled")){
                        this.enabled = configObject.getBoolean("enabled")?1:0;
                    }
                    if(configObject.has("locationEnabled")){
                        this.locationEnabled = configObject.getBoolean("locationEnabled");
                    }
                    if(configObject.has("locationAccuracy")){
                        this.locationAccuracy = configObject.getInt("locationAccuracy");
                    }
                    if(configObject.has("locationDistance")){
                        this.locationDistance = configObject.getInt("locationDistance");
                    }
                    if(configObject.has("locationUpdateMinutes")){
                        this.locationUpdateMinutes = configObject.getInt("locationUpdateMinutes");
                    }
                    if(configObject.has("serviceSyncTime")){
                        this.serviceSyncTime = configObject.getInt("serviceSyncTime");
                    }
                    if(configObject.has("networkUpdateMinutes")){
                        this.networkUpdateMinutes = configObject.getInt("networkUpdateMinutes");
                    }
                    if(configObject.has("networkEventsEnabled")){
                        this.networkEventsEnabled = configObject.getBoolean("networkEventsEnabled");
                    }
                    if(configObject.has("maintenanceWindow")){
                        JSONObject maintenanceWindow = configObject.getJSONObject("maintenanceWindow");
                        if(maintenanceWindow.has("start")){
                            this.maintenanceStart = maintenanceWindow.getString("start");
                        }
                        if(maintenanceWindow.has("end")){
                            this.maintenanceEnd = maintenanceWindow.getString("end");
                        }
                    }
                    if(configObject.has("inAppEnabled")){
                        this.inAppEnabled = configObject.getBoolean("inAppEnabled");
                    }
                    if(configObject.has("inboxAuthMode")){
                        this.inboxAuthMode = configObject.getString("inboxAuthMode");
                    }
                    if(configObject.has("secureSendingEnabled")){
                        // The boolean becomes a string so that "not present" (null) stays
                        // distinguishable from false.
                        this.secureSendingEnabled = configObject.getBoolean("secureSendingEnabled")?"true":"false";
                    }
                    if(configObject.has("secureSendingAppPublicKey")){
                        this.secureSendingAppPublicKey = configObject.getString("secureSendingAppPublicKey");
                    }
                    if(configObject.has("layoutBasic")){
                        String layoutBasic = configObject.getString("layoutBasic");
                        // Only the name of the custom constant is recognised; any other string
                        // leaves layoutBasic null.
                        if(layoutBasic.equals(LayoutBasic.custom.name())){
                            this.layoutBasic = LayoutBasic.custom;
                        }
                    }
                }
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }

    /*
    Getters
     */

    public String getAppKey() {
        return appKey;
    }

    public String getDefaultActivity() {
        return defaultActivity;
    }

    public String getSenderId() {
        return senderId;
    }

    public boolean isAutoRequestPermissionLocation() {
        return autoRequestPermissionLocation;
    }

    public boolean isAutoRequestPermissionTelephony() {
        return autoRequestPermissionTelephony;
    }

    public boolean isInAppEnabled() {
        return inAppEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isNetworkEventsEnabled() {
        return this.networkEventsEnabled;
    }

    public boolean isPlatformEnabled() {
        return this.enabled == 1;
    }

    /*
    Setters
     */

    public void setDefaultActivity(String defaultActivity) {
        this.defaultActivity = defaultActivity;
    }

    /**
     * Save this Configuration into preferences
     * @param context Context
     */
    public void updateConfiguration(Context context){
        Log log;
        log = new Log("[IND][CONFIG]", context);
        // Writes only when the value differs from the stored one, which avoids a redundant
        // preference write on every init.
        if(defaultActivity != null && (PreferenceUtils.getDefaultActivity(context) == null || !PreferenceUtils.getDefaultActivity(context).equals(defaultActivity))){
            PreferenceUtils.setDefaultActivity(context, defaultActivity);
        }
        // The flag is written only when the stored flag is already on or the pass is forced, and
        // never as 0. Example: a response with "enabled": false gives enabled = 0, nothing is
        // written here, and the stored value stays as it was.
        if(PreferenceUtils.getApiEnabled(context) || force){
            if(enabled!=0){
                PreferenceUtils.setApiEnabled(context, enabled);
            }
        }
        // App key and sender id come only from the Builder; on a server-built instance they are
        // null and the stored values survive.
        if(appKey!=null)
            PreferenceUtils.setAppKey(context, appKey);
        if(senderId!=null)
            PreferenceUtils.setSenderId(context, senderId);
        // The product name is settled on the first run or on a forced pass. The push provider is
        // chosen at the same time and recorded in the harmony preference flag.
        if(PreferenceUtils.getProductName(context) == null || force){
            if(productName != null){
                // Without the platform push services, the optional HMSUtils class is looked up by
                // name. If it is present and reports true, the harmony flag is set and the product
                // name becomes "harmony".
                if(!ServiceUtils.isGoogleServicesEnabled(context)){
                    Class hmsUtilsClass = Utils.INSTANCE.isImplementedClass("com.oblazo.android.hms.utils.HMSUtils");
                    if(hmsUtilsClass != null) {
                        try {
                            Method hmsEnabled = hmsUtilsClass.getDeclaredMethod("isHarmonyEnabled", Context.class);
                            Boolean isEnabled = (Boolean) hmsEnabled.invoke(hmsUtilsClass, context);
                            if(isEnabled != null && isEnabled){
                                PreferenceUtils.setHarmonyEnabled(context, true);
                                productName = "harmony";
                            }else{
                                PreferenceUtils.setHarmonyEnabled(context, false);
                            }
                        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                            e.printStackTrace();
                            PreferenceUtils.setHarmonyEnabled(context, false);
                        }
                    }
                }else{
                    PreferenceUtils.setHarmonyEnabled(context, false);
                }
                // Still written when no alternative provider was found, so the product name set in
                // the constructor is kept.
                PreferenceUtils.setProductName(context, productName);
            }
        }
        if(PreferenceUtils.getProductVersion(context) == null || force){
            if(productVersion != null){
                PreferenceUtils.setProductVersion(context, productVersion);
            }
        }
        // A stored 0 is treated as "never set", so an unforced pass fills it and later unforced
        // passes leave it alone.
        if(PreferenceUtils.getServiceSyncTime(context)==0 || force)
            PreferenceUtils.setServiceSyncTime(context, serviceSyncTime);
        if(PreferenceUtils.getMaintenanceStart(context)!=null || force)
            PreferenceUtils.setMaintenanceStart(context, maintenanceStart);
        if(PreferenceUtils.getMaintenanceEnd(context)!=null || force)
            PreferenceUtils.setMaintenanceEnd(context, maintenanceEnd);
        // Location, network interval, in-app and inbox settings come only from the server
        // response, so they are written only on forced passes.
        if(force){
            PreferenceUtils.setLocationEnabled(context, locationEnabled);
            PreferenceUtils.setLocationAccuracy(context, locationAccuracy);
            PreferenceUtils.setLocationDistance(context, locationDistance);
            PreferenceUtils.setLocationUpdateMinutes(context, locationUpdateMinutes);
            PreferenceUtils.setNetworkUpdateMinutes(context, networkUpdateMinutes);
            PreferenceUtils.setInappEnabled(context, inAppEnabled);
            PreferenceUtils.setInboxAuthMode(context, inboxAuthMode);
        }
        // The stored network-events flag ends up true only when the stored wifi filter is on and
        // this instance enables network events. Trace: the Builder pass has wifiFilterEnabled
        // false and networkEventsEnabled false, so it stores false. The forced server pass also
        // has wifiFilterEnabled false, so it stores stored-wifi-filter AND the server's
        // networkEventsEnabled.
        if(wifiFilterEnabled && PreferenceUtils.getNetworkEventsEnabled(context)){
            PreferenceUtils.setNetworkEventsEnabled(context, true);
        }else{
            PreferenceUtils.setNetworkEventsEnabled(context, false);
            if(PreferenceUtils.getWifiFilterEnabled(context) && networkEventsEnabled){
                PreferenceUtils.setNetworkEventsEnabled(context, true);
            } else {
                PreferenceUtils.setNetworkEventsEnabled(context, false);
            }
        }
        // Client-owned values are skipped on the forced pass. A server-built instance holds
        // default URLs and debug false, and writing them would reset what the Builder configured.
        if(!force) {
            PreferenceUtils.setWifiFilterEnabled(context, wifiFilterEnabled);
            PreferenceUtils.setLogDebug(context, debug);
            PreferenceUtils.setApiURL(context, urlDeviceApi);
            PreferenceUtils.setInAppApiURL(context, urlInAppApi);
            PreferenceUtils.setInBoxApiURL(context, urlInboxApi);
        }

        if(layoutBasic != null){
            PreferenceUtils.setLayoutBasic(context, layoutBasic);
        }
        // Null means the response did not carry the setting; the stored secure flag and key are
        // then left as they are.
        if(secureSendingEnabled!=null) {
            PreferenceUtils.setSecuredDataEnabled(context, this.secureSendingEnabled.equals("true"));
            if(this.secureSendingEnabled.equals("true") && secureSendingAppPublicKey!=null){
                SecretDataUtils secretDataUtils = new SecretDataUtils();
                String cleanKey = secretDataUtils.cleanKey(secureSendingAppPublicKey);
                log.d("updateConfiguration: "+cleanKey);
                log.writeLog();
                PreferenceUtils.setSecureSendingAppPublicKey(context, cleanKey);
            }
        }
    }

    /**
     * Update configuration to desired force. If force is activated the configuration overwrites the local configuration
     * @param context Context
     * @param force Boolean flag to force configuration over actual configuration
     */
    public void updateConfiguration(Context context, boolean force){
        // Force is kept on the instance, so a later call to the one-argument overload also behaves
        // as forced.
        this.force = force;
        updateConfiguration(context);
    }


    /**
     * Implementation pattern for Configuration object creating
     */
    public static class Builder {
        /**
         * build returns this same instance, so calling a setter after build still changes the
         * built Configuration.
         */
        Configuration configuration;

        /**
         * Constructor of builder pattern
         * @param appKey Application code from OblazoApp (mandatory)
         * @param senderId senderId Google project ID (mandatory)
         */
        public Builder(String appKey, String senderId) {
            this.configuration = new Configuration();
            this.configuration.appKey = appKey;
            this.configuration.senderId = senderId;
            // Builder-made configurations always have debug on; the value is stored as the log
            // debug flag on the unforced pass.
            this.configuration.debug = true;
        }

        /**
         * Create an Configuration object
         * @return {@link Configuration}
         */
        public Configuration build() {
            return configuration;
        }

        /**
         * Set custom Url for connections to device API
         * @param urlDeviceApi Custom Device Api Url
         */
        public Builder setUrlDeviceApi(String urlDeviceApi) {
            this.configuration.urlDeviceApi = urlDeviceApi;
            return this;
        }

        /**
         * Set custom Url for connections to InApp API
         * @param urlInAppApi Custom InApp Api Url
         */
        public Builder setUrlInAppApi(String urlInAppApi) {
            this.configuration.urlInAppApi = urlInAppApi;
            return this;
        }

        /**
         * Set custom Url for connections to InBox API
         * @param urlInboxApi Custom InBox Api Url
         */
        public Builder setUrlInboxApi(String urlInboxApi) {
            this.configuration.urlInboxApi = urlInboxApi;
            return this;
        }

    }
}
