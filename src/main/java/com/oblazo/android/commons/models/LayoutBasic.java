package com.oblazo.android.commons.models;

/**
 * Base layout of every push, from the application configuration; stored by its value.
 */
public enum LayoutBasic {
    basic_native(0),
    custom(1);

    private final int value;

    LayoutBasic(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
