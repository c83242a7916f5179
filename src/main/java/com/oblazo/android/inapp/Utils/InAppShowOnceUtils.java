/*
 * Prunes the stored show-once list of In-App messages by dropping entries whose expiry date has
 * passed. The list is read from preferences as a JSON array string and parsed with
 * InAppUtils.convertToJSONArray. Each element becomes an InAppShowOnce so its expiredDate can be
 * read. The kept raw strings are written back only when something was removed.
 */
package com.oblazo.android.inapp.Utils;

import android.content.Context;

import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.inapp.models.InAppShowOnce;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

/**
 * The type InAppShowOnce Utils.
 */
public final class InAppShowOnceUtils {

    private InAppShowOnceUtils() {
    }

    public static final InAppShowOnceUtils INSTANCE = new InAppShowOnceUtils();

    /**
     * Delete InApp's id preference if the date is expired.
     */
    public void updateInAppExpired(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {

            // The pattern has no zone, so expiry dates are read in the device's default time zone.
            String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
            SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.US);
            String jsonArray = PreferenceUtils.getInAppShowOnce(context);
            JSONArray arrayInAppStatistics = InAppUtils.INSTANCE.convertToJSONArray(jsonArray);
            JSONArray inApps = new JSONArray();
            boolean isCleared = false;
            if (arrayInAppStatistics != null) {
                for (int i = 0; i < arrayInAppStatistics.length(); i++) {
                    // The raw string is kept so that surviving entries are written back unchanged.
                    String json = arrayInAppStatistics.getString(i);
                    InAppShowOnce inAppShowOnce = new InAppShowOnce(json);
                    // A missing expiredDate makes parse fail, and the exception ends the whole
                    // pass with nothing saved.
                    Date expiredDate = format.parse(inAppShowOnce.getExpiredDate());
                    Date now = new Date();
                    // Only a strictly later now counts as expired: an entry expiring at 10:00:00
                    // is kept at 10:00:00 and dropped from 10:00:01 on.
                    if (!now.after(expiredDate)) {
                        inApps.put(json);
                    } else {
                        isCleared = true;
                    }
                }
            }

            // Preferences are rewritten only when at least one entry expired, so an unchanged list
            // is not saved again.
            if (isCleared) {
                PreferenceUtils.setInAppShowOnce(context, inApps.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
