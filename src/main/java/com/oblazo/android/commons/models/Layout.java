package com.oblazo.android.commons.models;

/**
 * Layout of a push notification, named by the push's "layout" field.
 */
public enum Layout {
    layout_native,
    half_width,
    full_width,
    custom
}
