/*
 * Builds the device requests that Client sends: a registration body, a topics body with a deviceId
 * query string, and an update body for the PUT. Each builder writes the inherited params and body
 * on this object and returns it. The held Device is mutated along the way (push token, stored
 * preferences) before it is serialized. Topic requests need setTopics called first.
 */
package com.oblazo.android.api.requests;

import android.content.Context;

import com.oblazo.android.commons.api.requests.BaseRequest;
import com.oblazo.android.commons.models.KeyExchange;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.commons.utils.SecretDataUtils;
import com.oblazo.android.models.Device;
import com.oblazo.android.utils.FirebaseUtils;

import java.security.KeyPair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRequest extends BaseRequest {

    private String[] topics;
    Device device;
    /**
     * Override for the enabled flag in the PUT body: -1 leaves the serialized value, any other
     * value writes enabled as status == 1.
     */
    private int status = -1;

    /**
     * Constructor
     * @param context
     */
    public DeviceRequest(Context context){
        super(context);
        this.device = new Device(context);
    }

    /**
     * Constructor
     * @param context
     * @param deviceJson
     */
    public DeviceRequest(Context context, JSONObject deviceJson){
        super(context);
        this.device = new Device(context, deviceJson);
    }

    /**
     * Method to get device
     * @return Device
     */
    public Device getDevice() {
        return device;
    }

    /**
     * Method to set device
     * @param device
     */
    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Method to post device
     * @return
     */
    public DeviceRequest postDeviceRequest(){

        // Clearing the token mutates the held Device, so later use of this same request also sees
        // no push token.
        device.setPushToken(null);
        body = createDeviceJson();
        return this;
    }

    /**
     * Method to post device topics
     * @return
     */
    public BaseRequest postDeviceTopics(){

        this.params = createQueryString();
        this.body = createTopicsJson();
        return this;
    }

    /**
     * Method to put device
     * @param enabled
     */
    public BaseRequest putDeviceRequest(int enabled){

        Log logger = new Log("[IND]DeviceRequest", context);
        this.params = createQueryString();

        String firebaseToken = FirebaseUtils.INSTANCE.getFirebaseSharedPreferencesToken(context);
        // The token saved in Firebase's shared preferences wins when it is non-empty and differs
        // from the device's; it is also stored through PreferenceUtils.setPushToken, so later
        // requests start from it.
        if (firebaseToken != null && !firebaseToken.equals("")
            && !firebaseToken.equals(device.getPushToken())) {

            logger.w("token updated with FirebaseToken");
            logger.writeLog();

            device.setPushToken(firebaseToken);
            PreferenceUtils.setPushToken(context, firebaseToken);

        }

        // createPUTDeviceJson writes the enabled state to preferences before serializing, so
        // storage changes even if the request later fails.
        this.body = createPUTDeviceJson(enabled);
        if(this.status != -1){
            try {
                this.body.put("enabled", (this.status == 1));
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With secured data on, securedKey and securedData are added and platform is filled in if
        // the device JSON lacked it; without key material the body goes out without them.
        if (PreferenceUtils.getSecuredDataEnabled(context)) {

            KeyExchange securedData = createQuerySecuredData();
            if(securedData != null) {

                try {
                    this.body.put("securedKey", securedData.getSecuredKey());
                    this.body.put("securedData", securedData.getSecuredData());
                    if (!this.body.has("platform")) this.body.put("platform", this.device.getPlatform());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return this;
    }

    /**
     * Method to create body
     * @return
     */
    private JSONObject createDeviceJson() {

        // On any exception this empty object is returned, so the POST body becomes {} rather than
        // null.
        JSONObject deviceJson = new JSONObject();
        try {
            deviceJson = this.device.toJson();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceJson;
    }

    /**
     * Method to create the device id query string
     * @return
     */
    private String createQueryString(){
        // String concatenation turns a null id into 'deviceId=null'.
        return "deviceId=" + this.device.getDeviceId();
    }

    /**
     * Method to create topics
     * @return
     */
    private JSONObject createTopicsJson() {

        JSONObject topicsJson = new JSONObject();
        JSONArray topicsJsonArray = new JSONArray();
        try {

            // Requires setTopics first: a null array throws NullPointerException, which the
            // JSONException handler does not catch; an empty array yields {"topics":[]}.
            for (int i = 0; i < topics.length; i++) {
                topicsJsonArray.put(topics[i]);
            }

            topicsJson.put("topics", topicsJsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return topicsJson;
    }

    /**
     * Method to create body
     * @return
     */
    private JSONObject createPUTDeviceJson(int enabled){

        JSONObject deviceJson = new JSONObject();
        try {

            // Preferences are written before serialization; if anything here throws, the empty
            // object from above is returned as the body.
            Device.updatePreferencesDevice(context, this.device, enabled);

            deviceJson = this.device.toJson();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceJson;
    }

    private KeyExchange createQuerySecuredData(){

        String publicKeyApp = PreferenceUtils.getSecureSendingAppPublicKey(this.context);
        KeyPair baseKey = new SecretDataUtils().getKeyPair(context);
        // Returns null unless both the app public key in preferences and a device key pair exist;
        // putDeviceRequest then leaves the secured fields out.
        if(publicKeyApp != null && baseKey != null){
            return new SecretDataUtils().getDeviceSecuredKeys(baseKey, publicKeyApp);
        }else{
            return null;
        }
    }

    /**
     * Method to set topics
     * @param topics
     */
    public void setTopics(String[] topics) {
        this.topics = topics;
    }

}
