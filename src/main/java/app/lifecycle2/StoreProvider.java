package app.lifecycle2;

import androidx.lifecycle.ViewModelStore;

/**
 * Supplies a store instance for a given key.
 */
public interface StoreProvider {
    /**
     * Returns the store registered for the given key.
     *
     * @param key The key of the desired store.
     */
    ViewModelStore getStore(String key);
}
