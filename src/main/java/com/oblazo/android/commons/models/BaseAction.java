package com.oblazo.android.commons.models;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.oblazo.android.commons.utils.IntentUtils;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.commons.utils.URLUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a notification action from a JSON object or its string form and builds the Intent for its
 * type; toString produces a string this constructor reads back.
 */
public class BaseAction
{
    /**
     * The string values are the names read from and written to the "type" key.
     */
    public enum Type {
        APP("app"), URL("url"), CALL("call"), MARKET("market"), SHARE("share"), NOACTION("no_action"), WALLET("wallet");
        private final String type;

        Type(final String s) {
            type = s;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    // Base properties
    private String[] topics;

    // For open a custom activity
    private String app;

    // For open a URL
    private String url;

    // For make a call
    private String call;

    // For open Google Play in the market app
    private String market;

    // For share info in social and messaging
    private String share;

    // For not do any action
    private String no_action;

    // For in-app actions
    private String wallet;

    private boolean destroy;

    // Action type we expect to receive
    private Type type;

    /**
     * Base object that every action has to extend
     *
     * @param o The object that represent the action in JSONObject as string or object form
     * @throws JSONException
     */
    public BaseAction(final Object o) throws JSONException{
        // Defaults to true; only an explicit false value clears it.
        destroy = true;
        if(o!=null){
            JSONObject action;
            if(o instanceof String){
                action = new JSONObject((String)o);
            }else{
                action = (JSONObject) o;
            }

            if(action.has("destroy")){
                // Clears destroy for boolean false, integer 0, or any string other than "true"
                // ignoring case, so "yes" also clears it. Other types, such as a double, leave it
                // true.
                if(action.get("destroy") instanceof Boolean && !action.getBoolean("destroy") ||
                        action.get("destroy") instanceof String && !Boolean.parseBoolean(action.getString("destroy")) ||
                        action.get("destroy") instanceof Integer && action.getInt("destroy")==0){
                    destroy = false;
                }
            }

            if(action.has("topics")){
                Object p = action.get("topics");
                JSONArray tpcs = null;
                if(p instanceof String){
                    String tpcsStr = (String) p;
                    // A bare string is a single topic: "news" becomes ["news"]; a string starting
                    // with "[" is parsed as a JSON array.
                    if(tpcsStr.startsWith("[")){
                        tpcs = new JSONArray(tpcsStr);
                    }else{
                        tpcs = new JSONArray("[\""+tpcsStr+"\"]");
                    }
                }else{
                    tpcs = (JSONArray) p;
                }
                if(tpcs!=null){
                    topics = new String[tpcs.length()];
                    for(int i=0;i<tpcs.length();i++){
                        topics[i] = tpcs.getString(i);
                    }
                }
            }

            // Unknown types fall back to APP
            if(action.has("type")){
                // Matching is case-sensitive, so "URL" becomes APP.
                switch (action.getString("type")){
                    case "url":
                        type = Type.URL;
                        break;
                    case "call":
                        type = Type.CALL;
                        break;
                    case "market":
                        type = Type.MARKET;
                        break;
                    case "share":
                        type = Type.SHARE;
                        break;
                    case "no_action":
                        type = Type.NOACTION;
                        break;
                    case "wallet":
                        type = Type.WALLET;
                        break;
                    default:
                        type = Type.APP;
                        break;
                }
            }else{
                type = Type.APP;
            }
            // Every value key present is kept whatever the type, but getIntent and toString use
            // only the one matching type.
            if(action.has("app")){
                app = action.getString("app");
            }
            if(action.has("url")){
                url = action.getString("url");
            }
            if(action.has("call")){
                call = action.getString("call");
            }
            if(action.has("market")){
                market = action.getString("market");
            }
            if(action.has("share")){
                share = action.getString("share");
            }
            if(action.has("no_action")){
                no_action = action.getString("no_action");
            }
            if(action.has("wallet")){
                wallet = action.getString("wallet");
            }
        }else{
            // A null action opens the app.
            type = Type.APP;
        }
    }

    /**
     * Creates the intent the Operating System need to realize the action with given type
     *
     * @param context The application context
     * @return The intent to start the expected action
     */
    public Intent getIntent(final Context context){
        String uri = null;
        Intent intent = null;
        // Returns null for NOACTION and for a URL that fails validation.
        switch (type){
            case URL:
                uri = url;
                if(URLUtils.isValidURL(uri)){
                    intent = IntentUtils.getOpenURLIntent(uri);
                }
                break;
            case CALL:
                intent = IntentUtils.getCallIntent(call);
                break;
            case MARKET:
                // The market intent is replaced by a plain open-URL intent when the market value
                // is itself a valid URL.
                intent = IntentUtils.getMarketIntent(context, market);
                uri    = market;
                if(URLUtils.isValidURL(uri)){
                    intent = IntentUtils.getOpenURLIntent(uri);
                }
                break;
            case SHARE:
                intent = IntentUtils.getShareIntent(context, share);
                break;
            case NOACTION:
                break;
            case WALLET:
                intent = IntentUtils.getWalletIntent(context, wallet);
                break;
            default:
                String activityName = null;
                // The stored default activity takes precedence over the manifest meta-data entry
                // "oblazo.activity".
                if(PreferenceUtils.getDefaultActivity(context)!=null){
                    activityName = PreferenceUtils.getDefaultActivity(context);
                }else{
                    try {
                        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                        Bundle bundle = appInfo.metaData;
                        activityName = bundle.getString("oblazo.activity");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // An app value with a scheme (scheme://...) is opened as a URL
                uri = app;
                if(uri!=null && uri.matches("^[A-Za-z0-9]*+\\:\\/\\/.*")){
                    intent = IntentUtils.getOpenURLIntent(uri);
                    break;
                }else{
                    intent = IntentUtils.getAppIntent(context, activityName);
                }
                break;
        }
        return intent;
    }

    /**
     * Obtain the topics of the action
     *
     * @return An array of the topics or null
     */
    public String[] getTopics(){
        return topics;
    }

    /**
     * Obtain the type of the action
     *
     * @return The expected type
     */
    public Type getType(){
        return type;
    }

    /**
     * Produces a JSON array string such as ["a","b"], which the constructor parses back because it
     * starts with "[".
     */
    public String topicsToString(){
        JSONArray arr = new JSONArray();
        for (String tpc : topics){
            arr.put(tpc);
        }
        return arr.toString();
    }

    /**
     * Check if user clicked a button and it has to destroy the notification
     * @return true if destroy false otherwise
     */
    public boolean isDestroy(){
        return destroy;
    }

    @Override
    public String toString(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("destroy", destroy);
            if(topics!=null){
                jsonObject.put("topics", topicsToString());
            }
            // Only the value key for the current type is written, so values for other types are
            // dropped on a round trip.
            jsonObject.put("type", type.toString());
            if(type==Type.APP){
                jsonObject.put("app", this.app);
            }else if(type==Type.CALL){
                jsonObject.put("call", call);
            }else if(type==Type.MARKET){
                jsonObject.put("market", market);
            }else if(type==Type.SHARE){
                jsonObject.put("share", share);
            }else if(type==Type.URL){
                jsonObject.put("url", url);
            }else if(type==Type.NOACTION){
                jsonObject.put("no_action", no_action);
            }else if(type==Type.WALLET){
                jsonObject.put("wallet", wallet);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
