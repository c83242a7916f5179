package com.oblazo.android.commons.utils;

import android.util.Patterns;

/**
 * URL check used before a push action opens a link.
 */
public final class URLUtils {

    private URLUtils() {
    }

    public static boolean isValidURL(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }
}
