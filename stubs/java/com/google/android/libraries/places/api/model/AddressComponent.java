// Stand-in for the Google Places SDK (address search), which the Maven registry does not serve.
package com.google.android.libraries.places.api.model;

import java.util.List;

/** One part of an address, e.g. the name "Av. Providencia" with the type "route". */
public final class AddressComponent {

    private final String name;
    private final List<String> types;

    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }
}
