package com.oblazo.android.inbox.models;

/**
 * How the inbox API authenticates; the configuration stores the mode's text.
 */
public enum InboxAuthMode {
    NONE("none");

    private final String mode;

    InboxAuthMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
