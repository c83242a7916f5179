// Stand-in for the Google Places SDK (address search), which the Maven registry does not serve.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the searches and the fetch that ends them into one session. */
public final class AutocompleteSessionToken {

    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return id;
    }
}
