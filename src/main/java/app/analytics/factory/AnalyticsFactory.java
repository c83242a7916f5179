package app.analytics.factory;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Gives the analytics events their Firebase instance and their base parameters.
 */
public abstract class AnalyticsFactory {

    /**
     * A new Bundle for one event, carrying whether the event comes from a multiline flow.
     */
    public static Bundle createBundle(Context context, boolean isMultilinea) {
        Bundle params = new Bundle();
        params.putString("multilinea", String.valueOf(isMultilinea));
        return params;
    }

    /**
     * Null when there is no context, in which case the caller drops the event.
     */
    public static FirebaseAnalytics getFirebaseAnalytics(Context context) {
        return context == null ? null : FirebaseAnalytics.getInstance(context);
    }
}
