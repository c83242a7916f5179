/*
 * Parses a push notification payload into fields, building a PushAction for the tap and one
 * PushButton per button entry, and serialises the result back to JSON in toString. Nothing is read
 * unless the payload carries "appKey"; every other key is optional and falls back to a default.
 * When securedData arrives with a securedKey, the stored value comes from
 * SecretDataUtils.decryptPush using the private key obtained for the given context.
 */
package com.oblazo.android.commons.models;

import android.content.Context;

import com.oblazo.android.commons.utils.SecretDataUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Push
{
    // Push Notification
    private boolean isDisposable;
    private boolean silent;
    private int id;
    private String appKey;
    private String body;
    private String icon;
    private String image;
    private String[] gif;
    private int pushId;
    private int journeyStateId;

    private String title;
    private String securedData;
    private String sendingId;
    private String campaignId;

    private PushAction action;
    private PushButton buttons[];
    private Layout layout;

    private String data;

    /**
     * Parser of the Push Notification data and options
     *
     * @param context The context of the app
     * @param data The data payload
     * @throws JSONException
     */
    public Push(final Context context, final JSONObject data) throws JSONException {
        // Notifications are disposable unless the payload says otherwise, and this default holds
        // even when the payload is null or has no appKey.
        isDisposable = true;
        // Without an appKey the whole payload is ignored, so action, buttons, layout and every
        // string stay null.
        if(data != null && data.has("appKey")) {
            appKey = data.getString("appKey");
            if(data.has("id")) {
                id = data.getInt("id");
                // "id" seeds both id and pushId; a later "pushId" key overrides only pushId, so
                // the two can differ.
                pushId = data.getInt("id");
            }
            if(data.has("title")) {
                title = data.getString("title");
            }
            if(data.has("body")) {
                body = data.getString("body");
            }
            if(data.has("icon")) {
                icon = data.getString("icon");
            }
            if(data.has("image")) {
                image = data.getString("image");
            }
            if(data.has("isDisposable")) {
                // getBoolean accepts a real boolean or the strings "true" and "false" in any case;
                // any other value throws JSONException out of the constructor.
                isDisposable = data.getBoolean("isDisposable");
            }
            if(data.has("gif")) {
                Object array = data.get("gif");
                JSONArray arr =  null;
                // "gif" may be a JSON array, a string holding an array, or one bare URL string;
                // for example "a.gif" is wrapped as ["a.gif"] and yields a one-element gif array.
                if(array instanceof String) {
                    String str = (String) array;
                    if(str.startsWith("[")) {
                        arr = new JSONArray(str);
                    }else {
                        arr = new JSONArray("[\"" + str + "\"]");
                    }
                }else {
                    // A value that is neither a String nor a JSONArray makes this cast throw
                    // ClassCastException.
                    arr = (JSONArray) array;
                }
                if(arr != null) {
                    gif = new String[arr.length()];
                    for(int i = 0; i < arr.length(); i++) {
                        gif[i] = arr.getString(i);
                    }
                }
            }
            if(data.has("action")) {
                // The action value is passed on as a string or an object; when it is absent a
                // PushAction is still built from null with the APP type, so a parsed push always
                // has a non-null action.
                action = new PushAction(data.get("action"));
            }else {
                action = new PushAction(null);
            }
            if(data.has("buttons")) {
                Object array = data.get("buttons");
                JSONArray arr =  null;
                if(array instanceof String) {
                    String str = (String) array;
                    // Unlike gif, a string here is always parsed as a JSON array, so a lone
                    // unbracketed string throws JSONException.
                    arr = new JSONArray(str);
                }else {
                    arr = (JSONArray) array;
                }
                if(arr != null) {
                    buttons = new PushButton[arr.length() ];
                    for(int i = 0; i < arr.length(); i++) {
                        // Each element may be a JSON object or a string of one, and PushButton
                        // parses either.
                        buttons[i] = new PushButton(arr.get(i));
                    }
                }
            }
            // The layout stays layout_native when the key is missing or its value matches no known
            // name.
            layout = Layout.layout_native;
            if(data.has("layout")){
                layout = parseLayout(data.getString("layout"));
            }
            if(data.has("data")){
                this.data = data.getString("data");
            }
            if(data.has("silent")){
                // "silent" is true for a boolean true, a string that parses as true, or any
                // nonzero Integer; other values, such as a double, give false, and without the key
                // it also stays false.
                if((data.get("silent") instanceof Boolean && data.getBoolean("silent")) ||
                        (data.get("silent") instanceof String && Boolean.parseBoolean(data.getString("silent"))) ||
                        (data.get("silent") instanceof Integer && data.getInt("silent")!=0)) {
                    silent = true;
                }else{
                    silent = false;
                }
            }
            // Proceso de desencriptado
            if(data.has("securedData") && context != null) {
                // With a securedKey the data is decrypted with the private key fetched through the
                // context; without one it is stored as received, and with a null context
                // securedData stays null.
                if(data.has("securedKey")){
                    securedData = new SecretDataUtils().decryptPush(new SecretDataUtils().getPrivateKey(context), data.getString("securedKey"), data.getString("securedData"));
                }else{
                    securedData = data.getString("securedData");
                }
            }
            if(data.has("sendingId")){
                sendingId = data.getString("sendingId");
            }
            if(data.has("campaignId")){
                campaignId = data.getString("campaignId");
            }
            if(data.has("pushId")){
                pushId = data.getInt("pushId");
            }
            // journeyStateId is read only when it is an Integer; a string or another number type
            // leaves it at 0.
            if(data.has("journeyStateId") && data.get("journeyStateId") instanceof Integer){
                journeyStateId = data.getInt("journeyStateId");
            }
        }
    }

    /**
     * Layout Parser
     *
     * @param layout layout
     */
    private Layout parseLayout(final String layout) {
        // Matches the exact enum constant names, case-sensitive, so "half_width" selects
        // half_width while "HALF_WIDTH" or null falls back to layout_native.
        Layout l = Layout.layout_native;
        if(Layout.half_width.name().equals(layout)) {
            l = Layout.half_width;
        }else if(Layout.full_width.name().equals(layout)) {
            l = Layout.full_width;
        }else if(Layout.custom.name().equals(layout)) {
            l = Layout.custom;
        }
        return l;
    }

    /**
     * Obtain the app key of the application
     *
     * @return App key
     */
    public String getAppKey(){
        return appKey;
    }

    /**
     * Obtain the title of the notification
     *
     * @return Title of the notification
     */
    public String getTitle(){
        return title;
    }

    /**
     * Get the sending id of the notification
     *
     * @return Sending Id
     */
    public String getSendingId(){
        return sendingId;
    }

    /**
     * Get the id of the notification
     *
     * @return Id
     */
    public int getId(){
        return id;
    }

    /**
     * Get the body of the notification
     *
     * @return Body
     */
    public String getBody(){
        return body;
    }

    /**
     * Get the icon url of the notification
     *
     * @return Icon URL
     */
    public String getIcon(){
        return icon;
    }

    /**
     * Get the image in the notification
     *
     * @return Image URL
     */
    public String getImage(){
        return image;
    }

    /**
     * Get the layout used in the notification
     *
     * @return Layout ID
     */
    public Layout getLayout(){
        return layout;
    }

    /**
     * Verify if the is disposable
     *
     * @return true if the is disposable or false in the otherwise
     */
    public boolean isDisposable(){
        return isDisposable;
    }

    /**
     * Get the gif to use in notification
     *
     * @return GIFS URL's array
     */
    public String[] getGif() {
        return gif;
    }

    /**
     * Get the default action in the notification
     *
     * @return Default action
     */
    public PushAction getAction(){
        return action;
    }

    /**
     * Get the buttons in the notification
     *
     * @return Buttons array
     */
    public PushButton[] getButtons(){
        return buttons;
    }

    /**
     * Obtain if the notification must be silent
     *
     * @return silent to be sent or not
     */
    public boolean isSilent(){
        return silent;
    }

    public String getCampaignId(){
        return campaignId;
    }

    public int getJourneyStateId(){
        return journeyStateId;
    }

    @Override
    public String toString(){
        // Keys mirror the ones the constructor reads, but securedKey is never written and
        // securedData is the decrypted value, so feeding this output back into the constructor
        // keeps that value as it is; action and buttons are written as nested JSON strings.
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("appKey", appKey);
            jsonObject.put("id", id);
            jsonObject.put("title", title);
            jsonObject.put("body", body);
            jsonObject.put("isDisposable", isDisposable);
            if(icon!=null){
                jsonObject.put("icon", icon);
            }
            if(image!=null){
                jsonObject.put("image", image);
            }
            if(gif!=null){
                JSONArray gls = new JSONArray();
                for(int i=0;i<gif.length;i++){
                    // JSONArray.put returns the same array, so the reassignment only appends.
                    gls = gls.put(gif[i]);
                }
                jsonObject.put("gif", gls);
            }
            if(action!=null){
                jsonObject.put("action", action.toString());
            }
            if(buttons!=null){
                JSONArray arr = new JSONArray();
                for(PushButton button : buttons){
                    arr.put(button.toString());
                }
                jsonObject.put("buttons", arr);
            }
            jsonObject.put("layout", layout);
            if(data!=null){
                jsonObject.put("data", data);
            }
            jsonObject.put("silent", silent);
            // put with a null value drops the key, so a null title, body, securedData, sendingId
            // or campaignId leaves no entry rather than a JSON null.
            jsonObject.put("securedData", securedData);
            jsonObject.put("sendingId", sendingId);
            jsonObject.put("campaignId", campaignId);
            jsonObject.put("pushId", pushId);
            jsonObject.put("journeyStateId", journeyStateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
