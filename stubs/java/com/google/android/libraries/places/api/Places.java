// Stand-in for the Google Places SDK (address search), which the Maven registry does not serve.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/** Entry point: hands out a client that searches the addresses of the back-end stand-in. */
public final class Places {

    private Places() {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
