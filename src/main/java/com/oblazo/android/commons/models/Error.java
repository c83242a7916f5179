/*
 * Immutable value pairing an ErrorCode with a message, which is what BaseCallback.onFail receives;
 * equality, hashing and text form all use both fields, and either field may be null.
 */
package com.oblazo.android.commons.models;

import kotlin.jvm.internal.Intrinsics;

public final class Error {

    private final ErrorCode errorCode;

    private final String errorMessage;

    public Error(ErrorCode errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final ErrorCode getErrorCode() {
        return errorCode;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "Error(errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ")";
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Combines the two hashes as 31 * codeHash + messageHash, with a null field counting as 0,
        // so errors that are equal under equals get the same hash.
        result = result * 31 + (this.errorCode != null ? this.errorCode.hashCode() : 0);
        result = result * 31 + (this.errorMessage != null ? this.errorMessage.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Error)) return false;
        Error that = (Error) other;
        return this.errorCode == that.errorCode && Intrinsics.areEqual(this.errorMessage, that.errorMessage);
    }

}
