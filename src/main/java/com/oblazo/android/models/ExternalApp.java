/*
 * Holds the numeric id of a partner app and builds arrays of them from JSON. createArray expects
 * full objects and keeps those whose androidCode names a package installed on this device.
 * createArrayToPutMethod also accepts bare ids and trusts them without a package check, so it can
 * read back the id-only lists that Device.toJson writes. Both return a plain array, empty when
 * nothing qualifies.
 */
package com.oblazo.android.models;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.oblazo.android.commons.utils.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalApp {


    /**
     * Stays 0 when the JSON has no id or when built from null.
     */
    private int id;

    /**
     * Constructor with JsonObject
     * @param externalAppJson to parse
     */
    public ExternalApp(JSONObject externalAppJson) {
        if(externalAppJson != null) {
            try {
                if (externalAppJson.has("id")) {
                    // An id may arrive as text or as a number: "42" and 42 both give 42.
                    id =  externalAppJson.get("id") instanceof String ? Integer.valueOf(externalAppJson.getString("id")) : externalAppJson.getInt("id");
                }
                if (externalAppJson.has("name")) {
                    externalAppJson.getString("name");
                }
                if (externalAppJson.has("androidCode")) {
                    externalAppJson.getString("androidCode");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Method to convert JSONArray of external codes to array, keeping only installed apps
     * @param context Application context
     * @param externalAppsJson JSONArray of external apps
     * @return ExternalApp[]
     */
    public static ExternalApp[] createArray(Context context, JSONArray externalAppsJson ) throws JSONException {
        Log log = new Log("[IND]ExternalApps",context);
        ArrayList<ExternalApp> externalAppsArray = new ArrayList<ExternalApp>();
        try{
            // A null array gives an empty result.
            if (null != externalAppsJson) {
                for (int i = 0; i < externalAppsJson.length(); i++) {
                    // Every element must be an object; a bare id makes getJSONObject throw
                    // JSONException, which this method passes to the caller.
                    JSONObject externalAppJson = externalAppsJson.getJSONObject(i);
                    // Objects without androidCode are skipped silently. For
                    // [{"id":1,"androidCode":"a.b"},{"id":2}] with a.b installed, the result holds
                    // only id 1.
                    if (externalAppJson.has("androidCode")) {
                        String androidCode = externalAppJson.getString("androidCode");
                        PackageInfo pinfo = null;
                        try {
                            // getPackageInfo throws NameNotFoundException for a package that is
                            // not installed; this is logged and leaves pinfo null, so the entry is
                            // dropped.
                            pinfo = context.getPackageManager().getPackageInfo(androidCode,0);
                        }  catch (PackageManager.NameNotFoundException e) {
                            log.w("Not found: "+androidCode);
                            log.writeLog();
                        }
                        if(pinfo != null) {
                            externalAppsArray.add(new ExternalApp(externalAppJson));
                        }
                    }
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        ExternalApp[] externalAppsArr = new ExternalApp[externalAppsArray.size()];
        for(int i=0; i < externalAppsArray.size(); i++) {
            externalAppsArr[i] = externalAppsArray.get(i);
        }
        return externalAppsArr;
    }

    /**
     * Handles lists in mixed forms: objects are checked for an installed package like createArray
     * but dropped without logging, and other elements are read as ids. For [5,
     * {"id":"9","androidCode":"x"}] with x not installed, the result holds only id 5.
     */
    public static ExternalApp[] createArrayToPutMethod(Context context, JSONArray externalAppsJson ) throws JSONException {
        Log log = new Log("[IND]ExternalApps",context);
        ArrayList<ExternalApp> externalAppsArray = new ArrayList<ExternalApp>();
        try{
            if (null != externalAppsJson) {
                for (int i = 0; i < externalAppsJson.length(); i++) {
                    ExternalApp externalApp;
                    if (externalAppsJson.get(i) instanceof JSONObject) {
                        JSONObject externalAppJson = externalAppsJson.getJSONObject(i);
                        if (externalAppJson.has("androidCode")) {
                            String androidCode = externalAppJson.getString("androidCode");
                            PackageInfo pinfo = null;
                            try {
                                pinfo = context.getPackageManager().getPackageInfo(androidCode,0);
                            }  catch (PackageManager.NameNotFoundException e) {
                            }
                            if(pinfo != null) {
                                externalApp = new ExternalApp(externalAppJson);
                            }else{
                                continue;
                            }
                        } else{
                            continue;
                        }
                    } else {
                        externalApp = new ExternalApp(null);
                        // getInt accepts a number or numeric text, so 7 and "7" both become id 7.
                        externalApp.id = externalAppsJson.getInt(i);
                    }
                    externalAppsArray.add(externalApp);
                }
            }
        }catch (NullPointerException e){
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        } catch (Exception e){
            // Any failure ends the loop, and the entries collected so far are still returned
            // rather than the exception.
            log.w(e.getLocalizedMessage());
            log.writeLog();
            e.printStackTrace();
        }
        ExternalApp[] externalAppsArr = new ExternalApp[externalAppsArray.size()];
        for(int i=0; i < externalAppsArray.size(); i++) {
            externalAppsArr[i] = externalAppsArray.get(i);
        }
        return externalAppsArr;
    }

    public int getId(){
        return this.id;
    }

}
