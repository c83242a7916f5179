// Stand-in for the Google Places SDK (address search), which the Maven registry does not serve.
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

/** The parts of a place's address (route, street number, commune, region). */
public final class AddressComponents {

    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = Collections.unmodifiableList(components);
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
