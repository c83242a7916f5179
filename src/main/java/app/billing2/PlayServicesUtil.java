/*
 * Checks whether Google Play services are usable on the device and lists the offer ids that depend
 * on them.
 */
package app.billing2;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public abstract class PlayServicesUtil {
  public static final String [] GOOGLE_OFFER_IDS = new String[] { "GOOGLE", "YOUTUBE PREMIUM", "YOUTUBE MUSIC" };

    public static boolean isPlayServicesAvailable(Context context) {
        try {
            int counter = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // Zero is ConnectionResult.SUCCESS; any other status, or an exception, counts as
            // unavailable.
            return counter == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
