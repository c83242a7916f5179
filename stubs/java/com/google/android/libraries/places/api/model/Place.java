// Stand-in for the Google Places SDK (address search), which the Maven registry does not serve.
package com.google.android.libraries.places.api.model;

/** A place fetched by its id, with the fields that were asked for (others null). */
public final class Place {

    /** The fields a fetch can ask for. */
    public enum Field {
        ADDRESS_COMPONENTS
    }

    private final String id;
    private final AddressComponents addressComponents;

    public Place(String id, AddressComponents addressComponents) {
        this.id = id;
        this.addressComponents = addressComponents;
    }

    public String getId() {
        return id;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
