package app.lifecycle2;

import android.os.Bundle;

/**
 * Shared cache and the single-{@link Bundle} parameter signature used for reflective lookups.
 */
public abstract class SavedStateHelper {
    private static final androidx.collection.ArrayMap CACHE = new androidx.collection.ArrayMap();
    private static final Class[] BUNDLE_SIGNATURE = new Class[]{
            Bundle.class
    };

    /**
     * Returns one instance shared by every caller for as long as the class is loaded.
     */
    public static final androidx.collection.ArrayMap getCache() {
        return CACHE;
    }

    /**
     * Always returns the same array, so writing into it changes it for every caller.
     */
    public static final Class[] getBundleArgTypes() {
        return BUNDLE_SIGNATURE;
    }

}
