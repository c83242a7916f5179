package app.lifecycle2;

import androidx.lifecycle.h0_2;

/**
 * Supplies a store instance for a given key.
 */
public interface StoreProvider {
    /**
     * Returns the store registered for the given key.
     *
     * @param key The key of the desired store.
     */
    h0_2 getStore(String key);
}
