/*
 * Immutable pair of a secured key and secured data, both required to be non-null; equality,
 * hashing and toString use both fields.
 */
package com.oblazo.android.commons.models;

import kotlin.jvm.internal.Intrinsics;

public final class KeyExchange {

    private final String securedKey;

    private final String securedData;

    public KeyExchange(String securedKey, String securedData) {
        // Each argument is checked against null at construction, so a null key or null data throws
        // here, and the later methods can dereference both fields without checks.
        Intrinsics.checkNotNullParameter(securedKey, "securedKey");
        Intrinsics.checkNotNullParameter(securedData, "securedData");
        this.securedKey = securedKey;
        this.securedData = securedData;
    }

    public final String getSecuredKey() {
        return securedKey;
    }

    public final String getSecuredData() {
        return securedData;
    }

    @Override
    public String toString() {
        return "KeyExchange(securedKey=" + this.securedKey + ", securedData=" + this.securedData + ")";
    }

    @Override
    public int hashCode() {
        // The hash is 31 * keyHash + dataHash; no null branch is needed because the constructor
        // rejects nulls.
        int result = this.securedKey.hashCode();
        result = result * 31 + this.securedData.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyExchange)) return false;
        KeyExchange that = (KeyExchange) other;
        return Intrinsics.areEqual(this.securedKey, that.securedKey) && Intrinsics.areEqual(this.securedData, that.securedData);
    }

}
