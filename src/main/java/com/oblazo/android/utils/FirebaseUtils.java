/*
 * Looks up a cached push token in the "com.google.android.gms.appid" preferences store, under a
 * key built from the app's sender id. The stored value is JSON, and its "token" field is returned.
 * When the entry is missing, empty, lacks that field or is malformed JSON, the result is null.
 */
package com.oblazo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblazo.android.commons.utils.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FirebaseUtils.
 */

public final class FirebaseUtils {

    public static final FirebaseUtils INSTANCE = new FirebaseUtils();

    private FirebaseUtils() {
    }

    /**
     * getFirebaseSharedPreferencesToken
     *
     * @param context Context
     * @return String
     */
    public final String getFirebaseSharedPreferencesToken(Context context) {
        // A null context is rejected with an exception before any lookup.
        Intrinsics.checkNotNullParameter(context, "context");
        String appId = null;
        try {
            SharedPreferences mSharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
            // The empty default stands for a missing entry, which the next check turns into a null
            // result.
            String jsonToken = mSharedPreferences.getString("|T|" + PreferenceUtils.getSenderId(context) + "|*", "");
            if (jsonToken != null && !Intrinsics.areEqual(jsonToken, "")) {
                JSONObject firebaseTokenDetail = new JSONObject(jsonToken);
                // Checking first means JSON without a token yields null instead of throwing.
                if (firebaseTokenDetail.has("token")) {
                    appId = firebaseTokenDetail.getString("token");
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, and the method still returns null.
            e.printStackTrace();
        }
        return appId;
    }

}
