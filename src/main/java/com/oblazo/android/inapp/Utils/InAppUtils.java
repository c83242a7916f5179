package com.oblazo.android.inapp.Utils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The type InApp Utils.
 */
public final class InAppUtils {

    private InAppUtils() {
    }

    public static final InAppUtils INSTANCE = new InAppUtils();

    /**
     * Receive a JsonString
     *
     * @param jsonString String with Json content
     * @return JSONArray type JSONArray
     */
    public JSONArray convertToJSONArray(String jsonString) {
        // This never returns null: null, empty or malformed input all yield an empty array.
        JSONArray jsonArray = new JSONArray();
        try {
            if (jsonString != null && !Intrinsics.areEqual(jsonString, "")) {
                jsonArray = new JSONArray(jsonString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

}
