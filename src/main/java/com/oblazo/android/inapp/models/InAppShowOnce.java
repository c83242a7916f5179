/*
 * Models one show-once record for an In-App message and converts it to and from JSON. The string
 * constructor reads each known key only if present and leaves the rest null. toJson writes only
 * non-null fields, so parsing and re-serializing keeps exactly the keys that were there. The
 * counts use the keys numberOfShowed and numberOfClicked rather than their field names.
 * InAppShowOnceUtils reads getExpiredDate to drop expired records.
 */
package com.oblazo.android.inapp.models;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link InAppShowOnce} class, holds the show-once state of an In-App, stored in preferences as JSON.
 */

public final class InAppShowOnce {

    private String inAppId;

    private String scheme;

    private String createdDate;

    /**
     * Kept as text; InAppShowOnceUtils parses it with the pattern yyyy-MM-dd'T'HH:mm:ss.
     */
    private String expiredDate;

    /**
     * The counts are boxed so that an absent value stays null and is omitted from JSON instead of
     * becoming 0.
     */
    private Integer timesShowed;

    private Integer timesClicked;

    private Integer lastVersionId;

    public InAppShowOnce(
            String inAppId,
            String scheme,
            String createdDate,
            String expiredDate,
            Integer timesShowed,
            Integer timesClicked,
            Integer lastVersionId
    ) {
        this.inAppId = inAppId;
        this.scheme = scheme;
        this.createdDate = createdDate;
        this.expiredDate = expiredDate;
        this.timesShowed = timesShowed;
        this.timesClicked = timesClicked;
        this.lastVersionId = lastVersionId;
    }

    /**
     * Throws JSONException when the text is not a JSON object, and a null argument fails in
     * checkNotNullParameter.
     */
    public InAppShowOnce(String jsonString) throws JSONException {
        super();
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        JSONObject inAppShowOnce = new JSONObject(jsonString);
        if (inAppShowOnce.has("inAppId")) {
            // getString turns non-string values into text, so a numeric inAppId such as 12 is read
            // as "12".
            this.inAppId = inAppShowOnce.getString("inAppId");
        }
        if (inAppShowOnce.has("scheme")) {
            this.scheme = inAppShowOnce.getString("scheme");
        }
        if (inAppShowOnce.has("createdDate")) {
            this.createdDate = inAppShowOnce.getString("createdDate");
        }
        if (inAppShowOnce.has("expiredDate")) {
            this.expiredDate = inAppShowOnce.getString("expiredDate");
        }
        if (inAppShowOnce.has("numberOfShowed")) {
            // getInt throws when the value can't be read as a number, which fails the whole
            // constructor.
            this.timesShowed = inAppShowOnce.getInt("numberOfShowed");
        }
        if (inAppShowOnce.has("numberOfClicked")) {
            this.timesClicked = inAppShowOnce.getInt("numberOfClicked");
        }
        if (inAppShowOnce.has("lastVersionId")) {
            this.lastVersionId = inAppShowOnce.getInt("lastVersionId");
        }
    }

    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (inAppId != null) {
                jsonObject.put("inAppId", inAppId);
            }
            if (scheme != null) {
                jsonObject.put("scheme", scheme);
            }
            if (createdDate != null) {
                jsonObject.put("createdDate", createdDate);
            }
            if (expiredDate != null) {
                jsonObject.put("expiredDate", expiredDate);
            }
            // intValue runs only after the null check, so an absent count is skipped rather than
            // raising a NullPointerException.
            if (timesShowed != null) {
                jsonObject.put("numberOfShowed", timesShowed.intValue());
            }
            if (timesClicked != null) {
                jsonObject.put("numberOfClicked", timesClicked.intValue());
            }
            if (lastVersionId != null) {
                jsonObject.put("lastVersionId", lastVersionId.intValue());
            }

            return jsonObject;
        } catch (JSONException e) {
            // The same JSONException is rethrown without wrapping, although toJson declares no
            // throws clause.
            throw sneakyThrow(e);
        }
    }

    public String getExpiredDate() {
        return this.expiredDate;
    }

    @Override
    public String toString() {
        // Serializes through toJson, so it uses the same key names and omits null fields.
        return toJson().toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
